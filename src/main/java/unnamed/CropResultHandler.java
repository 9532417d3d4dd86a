/*
 * Handles the crop screen's result. A non-OK result, missing data or a missing output URI does
 * nothing. Otherwise one edit stores the cropped file's path as the device background, blanks the
 * other background keys and turns off auto-change; then a success toast shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.yalantis.ucrop.UCrop;

/** The cropped gallery picture becomes the lock-screen background (the keys the unlock screen reads). */
public final class CropResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivityNew host;

    public CropResultHandler(MainActivityNew host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        // UCrop.getOutput reads the output URI from the result intent; getPath then gives its path
        // part.
        Uri output = UCrop.getOutput(result.getData());
        if (output == null) {
            return;
        }
        // Writing all four keys in one apply leaves the device image as the only background source
        // set among them.
        host.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                .putString("deviceimagebackground", output.getPath())
                .putString("imagebackground", "")
                .putString("wallpaper_online", "")
                .putBoolean("wallpaperautochange", false)
                .apply();
        Toast.makeText(host, host.getString(R.string.set_wallpaper_successfully), Toast.LENGTH_SHORT).show();
    }
}
