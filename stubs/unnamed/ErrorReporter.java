// Stand-in for Google Mobile Ads SDK internals (not served): an exception reporter, filled by the caller.
package unnamed;

public interface ErrorReporter {
    void report(Exception exception, String tag);
}
