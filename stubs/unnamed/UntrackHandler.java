// Stand-in for Google Mobile Ads SDK internals (not served): the /untrackActiveViewUnit handler.
package unnamed;

public class UntrackHandler {
    public UntrackHandler(NativeAdTrackingSetup trackingSetup, int mode) {
    }
}
