/*
 * One click handler shared by several screens. The actionType given to the constructor picks the
 * class the host object is cast to and what the click does, from choosing two stars in the rating
 * dialog to typing 3 on the unlock keypad. The host must be an instance of the class its type
 * expects, or the cast throws ClassCastException at click time. Any type other than 1, 3, 4 or 5
 * is treated as the unlock keypad.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.GuidePassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;

public final class ThreeKeyListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                ((RateDialog) this.host).selectStars(2);
                return;
            case 3:
                ((ActivityPasscodeOld) this.host).finish();
                return;
            case 4:
                // Preview: try the guided PIN on a lock-screen keypad.
                GuidePassCodeActivity guidePassCodeActivity = (GuidePassCodeActivity) this.host;
                // The preview screen receives the guide's current PIN, PIN type and dot count as
                // intent extras.
                guidePassCodeActivity.startActivity(new Intent(guidePassCodeActivity, PreviewPassCodeActivity.class)
                        .putExtra("PASSCODE", guidePassCodeActivity.passcode)
                        .putExtra("type_pass_code", guidePassCodeActivity.passType)
                        .putExtra("MAX_LENGTH", guidePassCodeActivity.visibleDots));
                return;
            case 5:
                // Guide of the "PIN + day" option, shown with the stored secondary PIN.
                ((PasswordManagementActivity) this.host).openGuide("type_pin_day", "type_pin_day");
                return;
            default:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                // This is the same appendDigit and scheduleCheck pair that TwoKeyListener uses for
                // the 2 key, with this listener's digit.
                unlockPassCodeActivity.appendDigit("3");
                unlockPassCodeActivity.scheduleCheck();
                return;
        }
    }

    public ThreeKeyListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
