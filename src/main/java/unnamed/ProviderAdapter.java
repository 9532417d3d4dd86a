package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderAdapter implements Factory {

    public final Provider provider;

    @Override
    public final y31 get() {
        // Throws ClassCastException if the provider yields something other than an Ft0.
        return ((Ft0)this.provider.get()).c();
    }

    public ProviderAdapter(Provider provider) {
        
        this.provider = provider;
    }
}
