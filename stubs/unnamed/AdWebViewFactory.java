// Stand-in for Google Mobile Ads SDK internals (not served) (the Dagger factory of AdServiceComponents' web view provider); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdWebViewFactory implements Provider {
    public AdWebViewFactory(Factory context, Object first, Object second, Provider session, Provider settings, Object extra, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
