// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated holder of a shared provider); a caller sets x.value.
package unnamed;

import dagger.internal.Provider;

public final class lm1 {
    public static final lm1 x = new lm1();

    public Provider value;

    public Provider zza() {
        return value;
    }
}
