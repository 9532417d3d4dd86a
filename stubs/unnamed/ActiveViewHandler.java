// Stand-in for Google Mobile Ads SDK internals (not served): the /trackActiveViewUnit handler.
package unnamed;

public class ActiveViewHandler {
    public final NativeAdTrackingSetup trackingSetup;

    public ActiveViewHandler(NativeAdTrackingSetup trackingSetup) {
        this.trackingSetup = trackingSetup;
    }
}
