// Stand-in for Google Mobile Ads SDK internals (not served) (the Dagger factory of AdServiceComponents' session provider); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Provider;

public final class AdSessionFactory implements Provider {
    public AdSessionFactory(Object source, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
