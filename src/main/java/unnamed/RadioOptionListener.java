package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

/**
 * Two PIN-type radios in one class. Mode 1: "PIN + current time" (a 2-digit PIN, 4 time digits
 * follow). Mode 0: "PIN + day" (a 4-digit PIN).
 */
public final class RadioOptionListener implements View.OnClickListener {
    public final PasswordManagementActivity host;
    public final PasswordManagementBinding binding;
    public final int mode;

    public RadioOptionListener(PasswordManagementActivity host, PasswordManagementBinding binding, int mode) {
        this.host = host;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            PinTypeToggle.toggle(host, binding.radioTypePinCurrentTime, "type_pin_current_time", 2);
        } else {
            PinTypeToggle.toggle(host, binding.radioTypePinDay, "type_pin_day", 4);
        }
    }
}
