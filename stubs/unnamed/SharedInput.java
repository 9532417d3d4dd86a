// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated holder of a shared provider input).
package unnamed;

public final class Xb {
    public static Object H;
}
