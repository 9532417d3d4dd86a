/*
 * Click listener for the nine key of the preview passcode keypad: it types "9" and schedules the
 * entry check.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;

public final class PreviewNineKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Every actionType falls to the default; the host must be a PreviewPassCodeActivity, and
        // it is cast again on each click.
        switch (this.actionType) {
            default:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("9");
                previewPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public PreviewNineKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
