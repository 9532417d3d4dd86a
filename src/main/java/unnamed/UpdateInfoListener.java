/*
 * Handles the result of the Play in-app update check on the main screen. An update that has
 * already finished downloading only gets the restart prompt. Otherwise, an available update that
 * allows the flexible type starts the update flow. In every other case nothing happens.
 */
package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** In-app update check: a flexible update is started when one is offered; a downloaded one asks for a restart. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivityNew host;

    public UpdateInfoListener(MainActivityNew host) {
        this.host = host;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // This is checked before availability, so a finished download leads to the prompt and
        // never to a second update flow.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            host.showUpdateSnackbar();
            return;
        }
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // Play reports the outcome of the flow to the host activity under
                // updateRequestCode.
                host.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, host, host.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                Log.e("UpdateInfoListener", "update flow not started", e);
            }
        }
    }
}
