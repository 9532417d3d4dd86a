// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated holder of a shared provider); a caller sets x.value.
package unnamed;

public final class lm1 {
    public static final lm1 x = new lm1();

    public rd1 value;

    public rd1 zza() {
        return value;
    }
}
