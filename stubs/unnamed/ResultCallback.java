// Stand-in for Google Mobile Ads SDK internals (not served): a future callback that hands the result to a listener.
package unnamed;

public class ResultCallback {
    public final ResultListener listener;

    public ResultCallback(ResultListener listener) {
        this.listener = listener;
    }
}
