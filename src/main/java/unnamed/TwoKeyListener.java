/*
 * Click handler shared by several screens, built like ThreeKeyListener: actionType picks the
 * host's class and the action. The actions include one star in the rating dialog, closing the
 * confirm screen, backspace on two PIN keypads and the 2 key of the unlock keypad. Types other
 * than 0, 2, 3, 4 and 5 all go to the unlock keypad, and a host of the wrong class throws
 * ClassCastException on click.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class TwoKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((RateDialog) this.host).selectStars(1);
                return;
            case 2:
                ((ActivityPasscodeConfirm) this.host).finish();
                return;
            case 3:
                // Back key: deletes the last digit.
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                // With nothing typed, the back key does nothing, so deleteCharAt is never called
                // with index -1.
                if (oldPasscodeActivity.enteredPin.length() > 0) {
                    oldPasscodeActivity.enteredPin.deleteCharAt(oldPasscodeActivity.enteredPin.length() - 1);
                    // The count is re-read from the shortened builder before redrawing, so "123"
                    // becomes "12" and two dots are drawn.
                    oldPasscodeActivity.inputLength = oldPasscodeActivity.enteredPin.length();
                    oldPasscodeActivity.updateDots(oldPasscodeActivity.inputLength);
                }
                return;
            case 4:
                // Guide of the "PIN + hour" option, shown with the stored secondary PIN.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_hour", "type_pin_hour");
                return;
            case 5:
                // Backspace: deletes the last digit.
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                if (previewPassCodeActivity.input.length() > 0) {
                    previewPassCodeActivity.input.deleteCharAt(previewPassCodeActivity.input.length() - 1);
                    // The preview keypad follows the same pattern: enteredCount tracks the
                    // shortened input, so four digits become three dots.
                    previewPassCodeActivity.enteredCount = previewPassCodeActivity.input.length();
                    previewPassCodeActivity.showDots(previewPassCodeActivity.enteredCount);
                }
                return;
            default:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("2");
                unlockPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public TwoKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
