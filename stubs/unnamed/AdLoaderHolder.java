// Stand-in for Google Mobile Ads SDK internals (not served): the native-ad loader and its tracking holder, filled by the caller.
package unnamed;

public class AdLoaderHolder {
    public NativeAdFactory adLoader;
    public TrackingHolder trackingHolder;
}
