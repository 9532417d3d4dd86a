package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

/** The rating dialog, opened by a back press, has ended: the main screen closes as that press asked. */
public final class RateCallback {
    public final MainActivityNew host;

    public RateCallback(MainActivityNew host) {
        this.host = host;
    }

    public void onRateDialogClosed() {
        if (!host.isFinishing()) {
            host.finish();
        }
    }
}
