package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Start-up data arrived in time: the splash starts its progress and its timeout. */
public final class OnSplashLoaded implements Function0<Unit> {
    public final SplashActivity host;

    public OnSplashLoaded(SplashActivity host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        host.loadingTimer.start();
        host.timeoutTimer.start();
        return Unit.INSTANCE;
    }
}
