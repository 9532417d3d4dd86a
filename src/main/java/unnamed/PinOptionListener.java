package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.GuidePassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

public final class PinOptionListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                // Guide of the "current time" option: no PIN, the current time alone.
                PasswordManagementActivity passwordManagementActivity = (PasswordManagementActivity) this.host;
                passwordManagementActivity.startActivity(new Intent(passwordManagementActivity, GuidePassCodeActivity.class)
                        .putExtra("type_pass_code", "type_pin_current_time"));
                return;
        }
    }

    public PinOptionListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
