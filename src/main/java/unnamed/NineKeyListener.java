/*
 * Click handler for the 9 key of the older passcode screen. Every actionType appends "9" and then
 * schedules the check of the entry.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;

public final class NineKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("9");
                // The check is scheduled after the digit is added, so it sees the entry with this
                // key included.
                oldPasscodeActivity.scheduleVerify();
                return;
        }
    }

    public NineKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
