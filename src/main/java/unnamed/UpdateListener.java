/*
 * Install-state callback for Play in-app updates. Every state other than DOWNLOADED is ignored.
 * DOWNLOADED calls the host's showUpdateSnackbar, the same call UpdateInfoListener makes when its
 * check finds the download already done.
 */
package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** A flexible update finished downloading: the main screen offers the restart. */
public final class UpdateListener implements InstallStateUpdatedListener {
    public final MainActivityNew host;

    public UpdateListener(MainActivityNew host) {
        this.host = host;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            host.showUpdateSnackbar();
        }
    }
}
