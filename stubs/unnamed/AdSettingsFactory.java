// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it provides itself (nothing reads its inputs).
package unnamed;

import dagger.internal.Provider;

public final class Ty0 implements Provider {
    public Ty0(Object source, int mode) {
    }

    @Override
    public Object get() {
        return this;
    }
}
