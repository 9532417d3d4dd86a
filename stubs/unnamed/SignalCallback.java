// Stand-in for Google Mobile Ads SDK internals (not served): the callback that hands a native ad's signals on when its future is done.
package unnamed;

public class SignalCallback implements Runnable {
    public final SignalParams signals;
    public final SignalDetails details;

    public SignalCallback(SignalParams signals, SignalDetails details) {
        this.signals = signals;
        this.details = details;
    }

    @Override
    public void run() {
        // The SDK's signal hand-off; nothing receives it here.
    }
}
