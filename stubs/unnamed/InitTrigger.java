// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated holder of a kM0).
package unnamed;

public final class FM0 {
    public static kM0 b = new kM0();
}
