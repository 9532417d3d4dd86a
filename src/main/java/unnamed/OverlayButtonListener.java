/*
 * Button handler of the overlay permission screen. The switch has only a default branch, so
 * actionType has no effect, and host must be a PermissionOverlayActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.permission.PermissionOverlayActivity;

public final class OverlayButtonListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // Opens the system page for drawing over other apps; onResume moves on once granted.
                PermissionOverlayActivity permissionOverlayActivity = (PermissionOverlayActivity) this.host;
                // The "package:" Uri with this app's name makes the settings page open this app's
                // own entry rather than the list of all apps.
                permissionOverlayActivity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + permissionOverlayActivity.getPackageName())));
                return;
        }
    }

    public OverlayButtonListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
