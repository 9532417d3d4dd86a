/*
 * Click listener for the PIN-plus-hour radio: it unchecks the radio, then either deletes a stored
 * type_pin_hour value or opens passcode creation for a 4-digit PIN under that key.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;

/** The "PIN + hour" radio (a 4-digit PIN, 2 hour digits follow). */
public final class PinHourRadioListener implements View.OnClickListener {
    public final PasswordManagementActivity host;
    public final PasswordManagementBinding binding;

    public PinHourRadioListener(PasswordManagementActivity host, PasswordManagementBinding binding, int mode) {
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        PinTypeToggle.toggle(host, binding.radioTypePinHour, "type_pin_hour", 4);
    }
}
