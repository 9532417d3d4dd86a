// Stand-in for Google Mobile Ads SDK internals (not served): the clock ExpiringFuture reads, handed in by the caller.
package unnamed;

public interface TimeSource {
    long now();
}
