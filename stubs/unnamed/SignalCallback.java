// Stand-in for Google Mobile Ads SDK internals (not served): the callback that hands a native ad's signals on when its future is done.
package unnamed;

public class SignalCallback implements Runnable {
    public SignalCallback(SignalParams signals, SignalDetails details) {
    }

    @Override
    public void run() {
        // The SDK's signal hand-off; nothing receives it here.
    }
}
