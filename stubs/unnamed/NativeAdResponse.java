// Stand-in for Google Mobile Ads SDK internals (not served): a built native ad, handed in by the caller.
package unnamed;

public interface NativeAdResponse {
    NativeAdClick getClick();

    NativeAdAssets getAssets();

    NativeAdTrackingSetup getTracking();

    NativeAdVisualSetup getRender();

    Object getResponse();
}
