// Stand-in for Google Mobile Ads SDK internals (not served): the viewability tracker, handed in by the caller.
package unnamed;

import java.util.concurrent.Executor;

public interface ViewabilityTracker {
    void attach(Object adView);

    void addListener(Object listener, Executor executor);
}
