// Stand-in for Google Mobile Ads SDK internals (not served): the /trackActiveViewUnit handler.
package unnamed;

public class ActiveViewHandler {
    public ActiveViewHandler(NativeAdTrackingSetup trackingSetup) {
    }
}
