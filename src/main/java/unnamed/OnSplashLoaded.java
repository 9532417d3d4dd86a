package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up data arrived in time: the splash runs its 2 s progress, then its checks and the ad step.
 * The 7 s timeout is not started: its ticks would overwrite the progress.
 */
public final class OnSplashLoaded implements Function0<Unit> {
    public final SplashActivity host;

    public OnSplashLoaded(SplashActivity host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        host.loadingTimer.start();
        return Unit.INSTANCE;
    }
}
