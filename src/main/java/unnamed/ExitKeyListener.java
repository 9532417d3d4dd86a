/*
 * Key hook for MainActivityNew's exit dialog that acts on Back alone.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

/** Back on the exit dialog closes it and leaves the app. */
public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivityNew host;

    public ExitKeyListener(MainActivityNew host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false, so the dialog handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back is consumed on both down and up, which keeps the dialog's own Back handling from
        // cancelling it; the work runs once, on release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            host.finish();
        }
        return true;
    }
}
