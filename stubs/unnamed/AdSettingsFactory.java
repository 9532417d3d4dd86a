// Stand-in for Google Mobile Ads SDK internals (not served) (the Dagger factory of AdServiceComponents' settings provider); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Provider;

public final class AdSettingsFactory implements Provider {
    public AdSettingsFactory(Object source, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
