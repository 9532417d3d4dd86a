// Stand-in for Google Mobile Ads SDK internals (not served): the /untrackActiveViewUnit handler.
package unnamed;

public class UntrackHandler {
    public final NativeAdTrackingSetup trackingSetup;
    public final int mode;

    public UntrackHandler(NativeAdTrackingSetup trackingSetup, int mode) {
        this.trackingSetup = trackingSetup;
        this.mode = mode;
    }
}
