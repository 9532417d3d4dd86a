/*
 * One click listener shared by several screens; actionType picks both the host's type and the
 * action. Cases 0, 1 and 3 enter the digit 6 on the confirm, old and preview passcode screens.
 * Case 4 enters 9 on the unlock screen, and case 5 saves the language choice. Any other value sets
 * the detail screen's wallpaper. Each digit case appends before it schedules that screen's check.
 * The wallpaper path shows progress and fetches the picture on a background thread. It then
 * returns to the main thread to save the picture, or to hide progress on failure.
 */
package unnamed;

import android.view.View;

import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;
import com.dorvetor.smartlockscreen.passcode.wallpaper.DetailWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class ClickAction implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ActivityPasscodeConfirm confirmActivity = (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("6");
                confirmActivity.verifyAfterDelay();
                return;
            case 1:
                ActivityPasscodeOld oldPasscodeActivity = (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("6");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 3:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                previewPassCodeActivity.appendDigit("6");
                previewPassCodeActivity.scheduleCheck();
                return;
            case 4:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("9");
                unlockPassCodeActivity.scheduleCheck();
                return;
            case 5:
                LanguageActivity.saveAndContinue((LanguageActivity) this.host);
                return;
            default:
                // Set wallpaper: the picture is copied (bundled asset) or downloaded (server) into
                // the app's files folder once, then that file is saved as the background.
                final DetailWallpaperActivity detailActivity = (DetailWallpaperActivity) this.host;
                final ActivityDetailBinding detailBinding = (ActivityDetailBinding) detailActivity.binding;
                detailBinding.progress.setVisibility(View.VISIBLE);
                // String.valueOf turns a null imageUrl into the text "null" rather than throwing.
                final String imageUrl = String.valueOf(detailActivity.imageUrl);
                // The cache file's name comes from getFileName, and when a file by that name
                // already exists the copy is skipped.
                final File file = new File(detailActivity.getExternalFilesDir(null), detailActivity.getFileName(imageUrl));
                // Asset and network reads run off the main thread; only UI work goes back through
                // runOnUiThread.
                new Thread(() -> {
                    try {
                        // An existing file is used as is, with no new download.
                        if (!file.exists()) {
                            String assetPrefix = "file:///android_asset/";
                            try (InputStream in = imageUrl.startsWith(assetPrefix)
                                    ? detailActivity.getAssets().open(imageUrl.substring(assetPrefix.length()))
                                    : new URL(imageUrl).openStream();
                                 OutputStream out = new FileOutputStream(file)) {
                                // Copies 8192 bytes at a time until read returns -1 at the end of
                                // the stream.
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                            }
                        }
                        // saveWallpaper gets the absolute path and runs on the main thread.
                        detailActivity.runOnUiThread(() -> detailActivity.saveWallpaper(file.getAbsolutePath()));
                    } catch (IOException e) {
                        // A failed copy deletes the partial file, so the next tap fetches the
                        // picture again instead of reusing a broken file.
                        file.delete();
                        // Hides the progress so the screen does not stay busy after an
                        // IOException.
                        detailActivity.runOnUiThread(() -> detailBinding.progress.setVisibility(View.GONE));
                    }
                }).start();
                return;
        }
    }

    /**
     * actionType is fixed at construction, so one instance always runs the same case.
     */
    public ClickAction(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
