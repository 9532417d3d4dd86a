package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

/** Cancel on the lock screen's keypad: shows the home screen; the lock itself stays. */
public final class CancelClickListener implements View.OnClickListener {
    public final UnlockPassCodeActivity host;

    public CancelClickListener(UnlockPassCodeActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        UnlockPassCodeActivity.goHome(host, host);
    }
}
