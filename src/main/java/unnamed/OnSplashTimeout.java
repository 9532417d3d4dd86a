package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Start-up data did not arrive in time: the splash goes on all the same. */
public final class OnSplashTimeout implements Function0<Unit> {
    public final SplashActivity host;

    public OnSplashTimeout(SplashActivity host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        host.loadingTimer.start();
        host.timeoutTimer.start();
        return Unit.INSTANCE;
    }
}
