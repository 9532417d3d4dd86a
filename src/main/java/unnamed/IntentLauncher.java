package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

/**
 * Runnable posted to the main looper by MainService's and the standalone ReceiverUnLockScreen's
 * lock: mode 4 shows the unlock screen in a new task, keeping the intent in holder[0].
 */
public final class IntentLauncher implements Runnable {
    public final int actionType;
    public final Intent[] holder;
    public final Context host;

    public IntentLauncher(Intent[] holder, Context host, int actionType) {
        this.holder = holder;
        this.host = host;
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 4:
                this.holder[0] = new Intent(this.host, UnlockPassCodeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.host.startActivity(this.holder[0]);
                return;
            default:
                return;
        }
    }
}
