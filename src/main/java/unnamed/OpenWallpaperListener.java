/*
 * Wallpaper dialog button: closes the dialog and hands AdManager a PendingActionCallback whose run
 * starts WallpaperActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.wallpaper.WallpaperActivity;

/** Wallpaper dialog, "wallpapers": after the interstitial, the wallpaper list (pendingAction 2). */
public final class OpenWallpaperListener implements View.OnClickListener {
    public final MainActivityNew host;
    public final Dialog dialog;

    public OpenWallpaperListener(MainActivityNew host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first so the dialog does not stay on screen behind the ad or the next
        // activity.
        dialog.dismiss();
        AdManager.getInstance().showInterstitial(host, new PendingActionCallback(host, 2) {
            @Override
            protected void run() {
                // Only the navigation lives in run; the 2 given to the callback's constructor tags
                // this action.
                host.startActivity(new Intent(host, WallpaperActivity.class));
            }
        });
    }
}
