/*
 * Click handler for the 8 key of the passcode confirm screen. The switch has only a default
 * branch, so every actionType takes the same path: add "8", then ask for a delayed verify.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;

public final class IndexedClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // host must be an ActivityPasscodeConfirm, or this cast throws ClassCastException.
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("8");
                confirmActivity.verifyAfterDelay();
                return;
        }
    }

    public IndexedClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
