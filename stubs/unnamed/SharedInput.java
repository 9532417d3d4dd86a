// Stand-in for Google Mobile Ads SDK internals (not served) (the holder of a shared provider input).
package unnamed;

public final class SharedInput {
    public static Object value;
}
