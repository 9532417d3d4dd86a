/*
 * Closes the dialog, then asks the ad manager to show an interstitial. The ad manager gets a
 * callback tagged with the host and action code 4, whose run opens the auto-change wallpaper
 * screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AutoChangeWallpaperActivity;

/** Wallpaper dialog, "auto change": after the interstitial, the auto-change screen (pendingAction 4). */
public final class AutoWallpaperClickListener implements View.OnClickListener {
    public final MainActivityNew host;
    public final Dialog dialog;

    public AutoWallpaperClickListener(MainActivityNew host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the ad, so it is not left above the next screen.
        dialog.dismiss();
        AdManager.getInstance().showInterstitial(host, new PendingActionCallback(host, 4) {
            @Override
            protected void run() {
                // When run fires is decided by PendingActionCallback and the ad manager, not by
                // this listener.
                host.startActivity(new Intent(host, AutoChangeWallpaperActivity.class));
            }
        });
    }
}
