/*
 * Click listener on the password management screen that opens a guide; one class, with actionType
 * choosing the branch.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

public final class PinOptionListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Every actionType reaches the default branch, and the host must be a
        // PasswordManagementActivity or the cast throws.
        switch (this.actionType) {
            default:
                // Guide of the "current time" option: no PIN, the current time alone.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_current_time", null);
                return;
        }
    }

    public PinOptionListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
