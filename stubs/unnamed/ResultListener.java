// Stand-in for Google Mobile Ads SDK internals (not served): a result listener, filled by the caller.
package unnamed;

public interface ResultListener {
    void onResult(Object result);
}
