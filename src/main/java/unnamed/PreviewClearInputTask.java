/*
 * Runnable that wipes the keypad entry through PreviewPassCodeActivity's static clearInput;
 * actionType picks nothing, since every value reaches the default.
 */
package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;

public final class PreviewClearInputTask implements Runnable {
    public final int actionType;
    public final Object host;

    @Override
    public final void run() {
        switch (this.actionType) {
            default:
                // Clears a wrong full-length entry on the preview keypad.
                PreviewPassCodeActivity.clearInput((PreviewPassCodeActivity) this.host);
                return;
        }
    }

    /**
     * The host must be a PreviewPassCodeActivity; the cast happens only when the task runs.
     */
    public PreviewClearInputTask(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
