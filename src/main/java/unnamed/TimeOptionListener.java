/*
 * Click handler for one option of the password-management screen. The switch has only a default
 * branch, so whatever actionType the listener is built with, the click calls openGuide on the
 * host, which must be a PasswordManagementActivity.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

public final class TimeOptionListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // Guide of the "PIN + current time" option, shown with the stored secondary PIN.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_current_time", "type_pin_current_time");
                return;
        }
    }

    public TimeOptionListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
