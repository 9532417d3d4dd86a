/*
 * Pairs a Future with an absolute deadline computed from a TimeSource.
 */
package unnamed;

import java.util.concurrent.Future;

public final class ExpiringFuture {
    public final Future future;
    public final TimeSource clock;
    public final long expiresAt;

    public ExpiringFuture(Future future, long duration, TimeSource clock) {
        this.future = future;
        this.clock = clock;
        // The deadline is fixed when the object is built; for example, now() = 1000 and duration =
        // 500 gives expiresAt 1500.
        this.expiresAt = clock.now() + duration;
    }
}
