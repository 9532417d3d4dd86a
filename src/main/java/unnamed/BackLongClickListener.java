/*
 * Long-press handler for the back key on three passcode screens. The handler is chosen by
 * actionType and, in the default branch, by the host's runtime type. Case 0 clears the confirm
 * screen's buffer, count and dots directly. Other values run the old-passcode screen's or the
 * unlock screen's own clear runnable. Returning false on an empty entry leaves the long press
 * unconsumed, so no clearing happens and the view's normal handling goes on.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

/** A long press on the back key clears the whole entry; nothing happens while it is empty. */
public final class BackLongClickListener implements View.OnLongClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.actionType) {
            case 0:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                if (confirmActivity.enteredCount == 0) {
                    return false;
                }
                // setLength(0) empties the buffer in place, so the activity keeps the same buffer
                // object.
                confirmActivity.enteredPasscode.setLength(0);
                confirmActivity.enteredCount = 0;
                confirmActivity.updateDots(0);
                return true;
            default:
                // Built with the host alone (ActivityPasscodeOld or UnlockPassCodeActivity).
                if (this.host instanceof ActivityPasscodeOld) {
                    ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                    if (oldPasscodeActivity.inputLength == 0) {
                        return false;
                    }
                    oldPasscodeActivity.clearInputTask.run();
                    return true;
                }
                // A host that is neither the old-passcode nor the unlock screen throws
                // ClassCastException at this cast.
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                if (unlockPassCodeActivity.enteredCount == 0) {
                    return false;
                }
                unlockPassCodeActivity.resetRunnable.run();
                return true;
        }
    }

    public BackLongClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    public BackLongClickListener(Object host) {
        // The one-argument form always takes the default branch through actionType 1.
        this(host, 1);
    }
}
