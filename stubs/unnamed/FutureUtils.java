// Stand-in for Google Mobile Ads SDK internals (not served): Futures.addCallback.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureUtils {
    /** Runs the callback on the executor once the future is done. */
    public static void addCallback(ListenableFuture future, SignalCallback callback, Executor executor) {
        future.addListener(callback, executor);
    }
}
