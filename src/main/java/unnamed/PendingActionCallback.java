package unnamed;

import androidx.lifecycle.Lifecycle;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

/**
 * Runs a main-screen action after the interstitial. When an ad shows, the action is queued in
 * pendingAction and MainActivityNew.onResume runs it once the ad is gone; when none shows, it runs
 * at once.
 */
public abstract class PendingActionCallback implements AdManager.Callback {
    public final MainActivityNew host;
    public final int action;

    protected PendingActionCallback(MainActivityNew host, int action) {
        this.host = host;
        this.action = action;
    }

    /** The action itself. */
    protected abstract void run();

    @Override
    public void onAdShown() {
        host.pendingAction = action;
    }

    @Override
    public void onAdDismissed() {
        if (host.pendingAction == action || !host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        run();
    }
}
