package unnamed;

import android.content.Intent;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class LockScreenRelauncher implements Runnable {
    public final int actionType;
    public final Object host;

    @Override
    public final void run() {
        switch (this.actionType) {
            default:
                // Half a second after the lock screen is destroyed: unless it ended on purpose
                // (unlock, call, lost permission), it is shown again.
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                if (!unlockPassCodeActivity.finishing) {
                    unlockPassCodeActivity.getApplicationContext().startActivity(
                            new Intent(unlockPassCodeActivity.getApplicationContext(), UnlockPassCodeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
        }
    }

    public LockScreenRelauncher(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
