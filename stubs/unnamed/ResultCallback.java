// Stand-in for Google Mobile Ads SDK internals (not served): a future callback that hands the result to a listener.
package unnamed;

public class ResultCallback {
    public final Listener2 listener;

    public ResultCallback(Listener2 listener) {
        this.listener = listener;
    }
}
