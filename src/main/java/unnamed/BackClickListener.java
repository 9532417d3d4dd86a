/*
 * Click handler for the confirm-passcode back key. Every actionType reaches the default branch,
 * which drops the last digit, sets the count to the buffer length and redraws the dots.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;

public final class BackClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // Back key: deletes the last digit.
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                // An empty entry is left alone, so deleteCharAt never gets index -1; with "123"
                // entered the buffer becomes "12" and two dots show.
                if (confirmActivity.enteredPasscode.length() > 0) {
                    confirmActivity.enteredPasscode.deleteCharAt(confirmActivity.enteredPasscode.length() - 1);
                    confirmActivity.enteredCount = confirmActivity.enteredPasscode.length();
                    confirmActivity.updateDots(confirmActivity.enteredCount);
                }
                return;
        }
    }

    public BackClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
