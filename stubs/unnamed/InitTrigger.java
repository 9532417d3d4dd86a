// Stand-in for Google Mobile Ads SDK internals (not served) (the holder of an InitMarker; reading it initializes this class first).
package unnamed;

public final class InitTrigger {
    public static InitMarker marker = new InitMarker();
}
