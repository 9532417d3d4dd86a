/*
 * Click listener for the PIN-plus-minute radio: it unchecks the radio, then removes any saved
 * type_pin_minute value, or, when none is saved, starts creating a 4-digit PIN for that key.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

/** The "PIN + minute" radio (a 4-digit PIN, 2 minute digits follow). */
public final class PinMinuteRadioListener implements View.OnClickListener {
    public final PasswordManagementActivity host;
    public final PasswordManagementBinding binding;

    public PinMinuteRadioListener(PasswordManagementActivity host, PasswordManagementBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        PinTypeToggle.toggle(host, binding.radioTypePinMinute, "type_pin_minute", 4);
    }
}
