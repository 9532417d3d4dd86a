// Stand-in for Google Mobile Ads SDK internals (not served): runs a query, handed in by the caller.
package unnamed;

public interface Scheduler {
    Object schedule(Query query);
}
