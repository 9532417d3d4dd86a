// Stand-in for Google Mobile Ads SDK internals (not served) (the holder of a shared provider); a caller sets INSTANCE.value.
package unnamed;

import dagger.internal.Provider;

public final class SharedProviderHolder {
    public static final SharedProviderHolder INSTANCE = new SharedProviderHolder();

    public Provider value;

    public Provider provider() {
        return value;
    }
}
