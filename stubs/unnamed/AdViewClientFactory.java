// Stand-in for Google Mobile Ads SDK internals (not served) (the Dagger factory of AdServiceComponents' client provider); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdViewClientFactory implements Provider {
    public AdViewClientFactory(Factory context, Factory adConfig, Factory appId, Provider webView, Provider session, Provider settings, Object extra, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
