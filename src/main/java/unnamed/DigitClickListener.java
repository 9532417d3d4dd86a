/*
 * Sends one digit press to a passcode screen and then starts that screen's delayed check: on
 * ActivityPasscodeOld mode 0 enters 1 and any other mode enters 0; on ActivityPasscodeConfirm mode
 * 0 enters 0 and any other mode enters 9.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;

/** Modes 0 and 1 press different digits on the two hosts, so the host's type is tested first. */
public final class DigitClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (this.host instanceof ActivityPasscodeOld) {
            ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
            switch (this.actionType) {
                case 0:
                    oldPasscodeActivity.appendDigit("1");
                    // Appending before scheduling lets the check see the new digit.
                    oldPasscodeActivity.scheduleVerify();
                    return;
                default:
                    oldPasscodeActivity.appendDigit("0");
                    oldPasscodeActivity.scheduleVerify();
                    return;
            }
        }
        // Any host that is not ActivityPasscodeOld is cast here, so it must be
        // ActivityPasscodeConfirm or the click throws ClassCastException.
        ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
        switch (this.actionType) {
            case 0:
                confirmActivity.appendDigit("0");
                confirmActivity.verifyAfterDelay();
                return;
            default:
                confirmActivity.appendDigit("9");
                confirmActivity.verifyAfterDelay();
                return;
        }
    }

    public DigitClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
