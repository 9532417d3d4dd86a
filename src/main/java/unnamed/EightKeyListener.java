/*
 * Routes a click by actionType to one of five hosts: 1, 2 and 4 enter digit 5 on the confirm,
 * old-passcode and preview screens, 5 enters 8 on the unlock screen, and any other value is a back
 * press on FakeIconActivity. Each digit is appended before the host's delayed check is scheduled,
 * so that check sees it.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.fakeicon.FakeIconActivity;

public final class EightKeyListener implements View.OnClickListener {
    /**
     * Fixed at construction; it also decides the type host is cast to, so host and actionType must
     * be created as a matching pair.
     */
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("5");
                confirmActivity.verifyAfterDelay();
                return;
            case 2:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("5");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 4:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("5");
                previewPassCodeActivity.scheduleCheck();
                return;
            case 5:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("8");
                unlockPassCodeActivity.scheduleCheck();
                return;
            // Includes 0 and 3; a host other than FakeIconActivity throws ClassCastException.
            default:
                ((FakeIconActivity) this.host).handleBack();
                return;
        }
    }

    public EightKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
