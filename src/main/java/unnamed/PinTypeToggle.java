package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/**
 * What the PIN-type radios of PasswordManagementActivity share: a set PIN is removed on tap; an
 * unset one is created on the PIN screens (the radio shows checked once the PIN is stored, on resume).
 */
final class PinTypeToggle {
    private PinTypeToggle() {
    }

    static void toggle(PasswordManagementActivity host, RadioButton radio, String key, int length) {
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        radio.setChecked(false);
        if (prefs.getString(key, "").length() > 0) {
            prefs.edit().remove(key).apply();
        } else {
            host.openCreatePasscode(length, key);
        }
    }
}
