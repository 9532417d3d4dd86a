/*
 * Flips one stored flag on each tap and makes the radio button show the stored result, so the view
 * and MY_PREFS stay in step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/** "Current time" unlock type: each tap turns it on or off (MY_PREFS type_current_time). */
public final class CurrentTimeRadioListener implements View.OnClickListener {
    public final PasswordManagementBinding binding;

    public CurrentTimeRadioListener(PasswordManagementActivity host, PasswordManagementBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // A missing key reads as false, so the first tap on a fresh install turns the type on.
        boolean enabled = !prefs.getBoolean("type_current_time", false);
        // apply updates the in-memory value at once, so a quick second tap reads the new state and
        // flips it back.
        prefs.edit().putBoolean("type_current_time", enabled).apply();
        binding.radioTypeCurrentTime.setChecked(enabled);
    }
}
