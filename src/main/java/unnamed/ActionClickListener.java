/*
 * Handles clicks on the unlock screen's back and fingerprint icons. actionType, fixed at
 * construction, picks the action: 0 is the back key and any other value is the fingerprint icon.
 * Each click casts host to UnlockPassCodeActivity and edits its passcode buffer directly, so host
 * must be that activity.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
        switch (this.actionType) {
            case 0:
                // Back key: deletes the last digit.
                if (unlockPassCodeActivity.passcodeBuilder.length() > 0) {
                    unlockPassCodeActivity.passcodeBuilder.deleteCharAt(unlockPassCodeActivity.passcodeBuilder.length() - 1);
                    // enteredCount is kept equal to the buffer length, so the dots drawn match the
                    // digits still entered. On an empty buffer nothing changes.
                    unlockPassCodeActivity.enteredCount = unlockPassCodeActivity.passcodeBuilder.length();
                    unlockPassCodeActivity.updatePinDots(unlockPassCodeActivity.enteredCount);
                }
                return;
            default:
                // The fingerprint icon starts fingerprint authentication.
                unlockPassCodeActivity.initFingerprintCipher();
                return;
        }
    }

    public ActionClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
