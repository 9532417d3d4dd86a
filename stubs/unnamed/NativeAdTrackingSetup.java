// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's viewability tracking, filled by the caller.
package unnamed;

import java.util.concurrent.Executor;

public class NativeAdTrackingSetup {
    public ViewabilityTracker viewabilityTracker;
    public Executor handler;
    public ActiveViewTracker activeViewTracker;
}
