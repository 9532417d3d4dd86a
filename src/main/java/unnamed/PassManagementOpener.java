package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityCreatePasscode;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

/**
 * Pass management, after the interstitial (pendingAction 1): the old-PIN check when a PIN exists,
 * else the creation of a first PIN.
 */
public final class PassManagementOpener extends PendingActionCallback {
    public PassManagementOpener(MainActivityNew host) {
        super(host, 1);
    }

    @Override
    protected void run() {
        String password = host.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("password", "");
        if (password.length() > 0) {
            host.startActivity(new Intent(host, ActivityPasscodeOld.class));
        } else {
            Intent intent = new Intent(host, ActivityCreatePasscode.class);
            intent.putExtra("type_pass_code", "type_create_pin_first");
            host.startActivity(intent);
        }
    }
}
