package unnamed;

import android.widget.Toast;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

import java.util.List;

/** Answer to the phone-state request of the main screen: a refusal is told (onResume then sends the user to its screen). */
public final class PhonePermissionCallback implements PermissionCallback {
    public final MainActivityNew host;

    public PhonePermissionCallback(MainActivityNew host) {
        this.host = host;
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Toast.makeText(host.getApplicationContext(), host.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
    }
}
