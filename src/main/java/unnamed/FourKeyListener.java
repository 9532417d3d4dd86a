/*
 * Routes a click by actionType: 0 gives three stars on RateDialog, 2 enters 1 on the confirm
 * screen, 3 and 6 close the guide and preview screens, 4 installs a downloaded update, 5 opens the
 * PIN-plus-minute guide, and any other value enters 4 on the unlock screen.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.GuidePassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class FourKeyListener implements View.OnClickListener {
    /**
     * Also fixes the type host is cast to; 1 and values above 6 reach the unlock-screen branch.
     */
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // A host that does not match its actionType throws ClassCastException on click.
        switch (this.actionType) {
            case 0:
                ((RateDialog) this.host).selectStars(3);
                return;
            case 2:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("1");
                confirmActivity.verifyAfterDelay();
                return;
            case 3:
                ((GuidePassCodeActivity) this.host).finish();
                return;
            case 4:
                // The update snackbar's restart action: installs the downloaded update.
                ((MainActivityNew) this.host).appUpdateManager.completeUpdate();
                return;
            case 5:
                // Guide of the "PIN + minute" option, shown with the stored secondary PIN.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_minute", "type_pin_minute");
                return;
            case 6:
                ((PreviewPassCodeActivity) this.host).finish();
                return;
            default:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                // Appended before scheduleCheck so the check sees this digit.
                unlockPassCodeActivity.appendDigit("4");
                unlockPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public FourKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
