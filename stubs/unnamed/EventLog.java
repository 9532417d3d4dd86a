// Stand-in for datatransport transport-runtime internals (not served): LogEventDropped.
package unnamed;

public final class EventLog {
    public enum RetryStatus {
        MAX_RETRIES_REACHED
    }
}
