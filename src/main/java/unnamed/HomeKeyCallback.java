package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

/**
 * ReceiverRegistrar's callback for the lock screen. The lock stays in its overlay window, and
 * onPause already brings its task back to the front, so home and recent apps need nothing more.
 */
public final class HomeKeyCallback {
    public HomeKeyCallback(UnlockPassCodeActivity host) {
    }

    public final void onHomePressed() {
    }

    public final void onRecentApps() {
    }
}
