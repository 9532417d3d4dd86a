/*
 * One click handler class shared by five screens. actionType, fixed at construction, picks both
 * the host type and the action. Cases 1 and 3 add "8" on the old and preview passcode screens,
 * case 4 adds "1" on the unlock screen and case 2 opens passcode creation. Any other value
 * requests a permission on the call-permission screen. host must match its case or the cast fails.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionCallActivity;

public final class OneKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("8");
                // The digit goes in before the check is scheduled, so the check sees it.
                oldPasscodeActivity.scheduleVerify();
                return;
            case 2:
                // Change the master passcode: a 6-digit PIN with no type, which the confirm screen
                // stores as "password".
                ((PasswordManagementActivity) this.host).openCreatePasscode(6, "");
                return;
            case 3:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("8");
                previewPassCodeActivity.scheduleCheck();
                return;
            case 4:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("1");
                unlockPassCodeActivity.scheduleCheck();
                return;
            default:
                // Asks for the phone-state permission; onResume moves on once it is granted.
                PermissionCallActivity permissionCallActivity = (PermissionCallActivity) this.host;
                PermissionRequest.Builder builder = new PermissionRequest.Builder(permissionCallActivity);
                // The defaults and style are applied first, so the message and permission list set
                // below win over anything those calls set.
                builder.applyDefaults();
                builder.applyStyle();
                builder.message = permissionCallActivity.getString(R.string.request_permission1);
                builder.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                // The request built by check is stored on the activity, so it stays reachable
                // after this click returns.
                permissionCallActivity.permissionRequest = builder.check();
                return;
        }
    }

    /**
     * host is typed Object so that one class can serve every screen; the switch casts it.
     */
    public OneKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
