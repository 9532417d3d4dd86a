package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderAdapter implements Factory {

    public final Provider provider;

    @Override
    public final ProvidedValue get() {
        // Throws ClassCastException if the provider yields something other than a ProvidedValueSource.
        return ((ProvidedValueSource)this.provider.get()).value();
    }

    public ProviderAdapter(Provider provider) {
        
        this.provider = provider;
    }
}
