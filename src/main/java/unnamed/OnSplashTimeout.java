package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up data did not arrive in time: the splash waits out its 7 s timeout, which opens the main
 * screen (or the language screen on a fresh install). The loading timer is not started: its end
 * would start the timeout over.
 */
public final class OnSplashTimeout implements Function0<Unit> {
    public final SplashActivity host;

    public OnSplashTimeout(SplashActivity host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        host.timeoutTimer.start();
        return Unit.INSTANCE;
    }
}
