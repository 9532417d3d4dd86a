package unnamed;

import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;

public final class PendingActionTask implements Runnable {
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

    public PendingActionTask(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
