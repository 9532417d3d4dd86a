/*
 * Click listener whose actionType picks the host type and the action. Cases 1, 2 and 4 enter the
 * digit 7 on the confirm, old and preview passcode screens. Case 5 enters 0 on the unlock screen,
 * and case 6 runs the language screen's back handling. Any other value sends a back press through
 * the detail wallpaper screen's dispatcher. Digit cases append before they schedule the screen's
 * check.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.DetailWallpaperActivity;

public final class ClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("7");
                confirmActivity.verifyAfterDelay();
                return;
            case 2:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("7");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 4:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("7");
                previewPassCodeActivity.scheduleCheck();
                return;
            case 5:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("0");
                unlockPassCodeActivity.scheduleCheck();
                return;
            case 6:
                ((LanguageActivity) this.host).handleBack();
                return;
            default:
                ((DetailWallpaperActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

    /**
     * A host that does not match the chosen case fails with ClassCastException on click, not when
     * the listener is built.
     */
    public ClickListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
