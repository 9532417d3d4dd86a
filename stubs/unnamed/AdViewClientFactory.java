// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class mL0 implements Provider {
    public mL0(Factory context, Factory adConfig, Factory appId, Provider webView, Provider session, Provider settings, Object extra, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
