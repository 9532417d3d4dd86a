/*
 * Click listener shared by several screens and chosen by actionType: it either presses the rate
 * button of a RateDialog or types a digit and starts the check on one of four passcode activities.
 * The digit differs by screen: "4" for the confirm, old and preview screens, and "7" for the
 * unlock screen.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class SevenKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // The host must match the cast of its branch; any value other than 3, 5, 6 or 7 lands on
        // the unlock branch.
        switch (this.actionType) {
            case 3:
                ((RateDialog) this.host).rate();
                return;
            case 5:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("4");
                // Each activity starts its check under its own method name: verifyAfterDelay,
                // scheduleVerify or scheduleCheck.
                confirmActivity.verifyAfterDelay();
                return;
            case 6:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("4");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 7:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("4");
                previewPassCodeActivity.scheduleCheck();
                return;
            default:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("7");
                unlockPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public SevenKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
