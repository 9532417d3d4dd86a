// Stand-in for Google Mobile Ads SDK internals (not served): its null check and Futures.addCallback.
package unnamed;

public final class AdUtils {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** Hands the scheduled result to the callback's listener. */
    public static void observe(Object result, ResultCallback callback, Scheduler scheduler) {
        callback.listener.onResult(result);
    }
}
