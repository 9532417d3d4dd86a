/*
 * Click listener on PermissionSettingActivity that sends the user to the system page where this
 * app can be allowed to change system settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Any actionType reaches the default; the host must be a PermissionSettingActivity.
        switch (this.actionType) {
            default:
                // Opens the system page for modifying system settings; onResume moves on once granted.
                PermissionSettingActivity permissionSettingActivity = (PermissionSettingActivity) this.host;
                // The package: URI opens this app's own entry on that page rather than the full
                // app list.
                permissionSettingActivity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + permissionSettingActivity.getPackageName())));
                return;
        }
    }

    public SettingsClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
