// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's custom-click handler, filled by the caller.
package unnamed;

public class NativeAdClick {
    public Object target;
    public HandlerRegistry bridge;
}
