/*
 * Sends the wallpaper dialog's gallery choice through AdManager's interstitial on to a content
 * chooser.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

/** Wallpaper dialog, "gallery": after the interstitial, the image picker (pendingAction 3). */
public final class GalleryClickListener implements View.OnClickListener {
    public final MainActivityNew host;
    public final Dialog dialog;

    public GalleryClickListener(MainActivityNew host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the ad so the dialog is not left over it or over the picker.
        dialog.dismiss();
        AdManager.getInstance().showInterstitial(host, new PendingActionCallback(host, 3) {
            @Override
            protected void run() {
                Intent intent = new Intent();
                // Any image MIME type; ACTION_GET_CONTENT lets any app offering content supply it,
                // and createChooser shows the list each time.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1: MainActivityNew.onActivityResult crops the picked image.
                host.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });
    }
}
