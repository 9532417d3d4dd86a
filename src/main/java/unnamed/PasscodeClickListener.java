/*
 * Click listener for the preview passcode keypad that types one digit and then schedules the entry
 * check; one class serves two keys, chosen by actionType.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;

public final class PasscodeClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
        // Only actionType 0 types "1"; every other value falls to the default and types "0". The
        // host must be a PreviewPassCodeActivity, or the cast throws on the first click.
        switch (this.actionType) {
            case 0:
                previewPassCodeActivity.appendDigit("1");
                previewPassCodeActivity.scheduleCheck();
                return;
            default:
                previewPassCodeActivity.appendDigit("0");
                previewPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public PasscodeClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
