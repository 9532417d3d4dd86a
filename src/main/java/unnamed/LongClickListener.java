/*
 * Long-press handler for the backspace key of the preview passcode screen. The switch has only a
 * default branch, so every actionType behaves alike.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.actionType) {
            default:
                // A long press on backspace clears the whole entry; nothing happens while it is empty.
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                if (previewPassCodeActivity.enteredCount == 0) {
                    // Returning false leaves the long press unhandled.
                    return false;
                }
                PreviewPassCodeActivity.clearInput(previewPassCodeActivity);
                // Returning true consumes the long press, so no click follows it.
                return true;
        }
    }

    public LongClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
