package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.GuidePassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

public final class TimeOptionListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // Guide of the "PIN + current time" option, shown with the stored secondary PIN.
                PasswordManagementActivity passwordManagementActivity = (PasswordManagementActivity) this.host;
                passwordManagementActivity.startActivity(new Intent(passwordManagementActivity, GuidePassCodeActivity.class)
                        .putExtra("type_pass_code", "type_pin_current_time")
                        .putExtra("PASSCODE", MyApplication.instance.getSharedPreferences("MY_PREFS", 0).getString("type_pin_current_time", "")));
                return;
        }
    }

    public TimeOptionListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
