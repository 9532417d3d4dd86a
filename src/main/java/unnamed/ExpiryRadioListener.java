package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/**
 * The temporary-PIN radio. A set temporary PIN is removed with its expiry; otherwise one is created
 * (6 digits) that expires a day from now, which tvTimeExpires can change.
 */
public final class ExpiryRadioListener implements View.OnClickListener {
    public final PasswordManagementActivity host;
    public final PasswordManagementBinding binding;

    public ExpiryRadioListener(PasswordManagementActivity host, PasswordManagementBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        binding.radioTypeTemporaryPin.setChecked(false);
        if (prefs.getString("pin_temporary", "").length() > 0) {
            host.expiryStore.clearExpiredTemporary();
            binding.llTimeExpires.setVisibility(View.INVISIBLE);
        } else {
            host.expiryStore.saveExpiry(host.expiryStore.expiryKey, System.currentTimeMillis() + host.oneDayMillis);
            host.openCreatePasscode(6, "type_pin_temporary");
        }
    }
}
