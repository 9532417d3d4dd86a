// Stand-in for Google Mobile Ads SDK internals (not served): a listenable pending result, handed in by the caller.
package unnamed;

import java.util.concurrent.Executor;

public interface PendingFuture {
    void addListener(Runnable listener, Executor executor);
}
