/*
 * Routes a click by actionType, which also fixes the host's type: 0 gives four stars on
 * RateDialog, 2, 3 and 5 enter digit 2 on the confirm, old-passcode and preview screens, 4 opens
 * the temporary-PIN guide, and any other value enters 5 on the unlock screen.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class FiveKeyListener implements View.OnClickListener {
    /**
     * 1 and values above 5 fall to the unlock-screen branch.
     */
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Each branch casts host, so a host that does not match its actionType throws
        // ClassCastException on click.
        switch (this.actionType) {
            case 0:
                ((RateDialog) this.host).selectStars(4);
                return;
            case 2:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                // The digit goes in before the delayed verify is scheduled, so the verify sees it.
                confirmActivity.appendDigit("2");
                confirmActivity.verifyAfterDelay();
                return;
            case 3:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("2");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 4:
                // Guide of the temporary PIN option, shown with the stored temporary PIN.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_temporary", "pin_temporary");
                return;
            case 5:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("2");
                previewPassCodeActivity.scheduleCheck();
                return;
            default:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                // The unlock screen gets digit 5 from this listener, while the other passcode
                // screens get 2.
                unlockPassCodeActivity.appendDigit("5");
                unlockPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public FiveKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
