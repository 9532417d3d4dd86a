/*
 * One Runnable serves two screens, and actionType chooses both the work and the type host is cast
 * to: 2 means host is MainActivityNew and an interstitial load starts; any other value means host
 * is PreviewPassCodeActivity and its entered digits are checked against the guided PIN. A host of
 * the wrong type for its actionType throws ClassCastException at run time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DeferredTask implements Runnable {
    public final int actionType;
    public final Object host;

    @Override
    public final void run() {
        switch (this.actionType) {
            case 2:
                // Posted as the wallpaper dialog opens: loads the interstitial its choices show.
                MainActivityNew mainActivity = (MainActivityNew) this.host;
                AdManager.getInstance().loadInterstitial(mainActivity);
                return;
            default:
                // Preview's check, 80 ms after each digit: the guided PIN is the passcode followed
                // by the time part its type names (as the unlock screen checks it). A match ends
                // the preview; a wrong full-length entry is cleared after 200 ms.
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                // Reads time_format_24h from MY_PREFS; a missing key means 12-hour hours.
                boolean is24h = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", Context.MODE_PRIVATE, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false);
                String pattern;
                // Any other passcode type leaves pattern null, so the bare passcode must match.
                switch (previewPassCodeActivity.passcodeType) {
                    case "type_pin_day":
                        pattern = "dd";
                        break;
                    case "type_pin_hour":
                        pattern = is24h ? "HH" : "hh";
                        break;
                    case "type_pin_minute":
                        pattern = "mm";
                        break;
                    case "type_pin_current_time":
                        pattern = is24h ? "HHmm" : "hhmm";
                        break;
                    default:
                        pattern = null;
                        break;
                }
                // Example: passcode 1234 with type type_pin_hour in 12-hour mode at 15:07 gives hh
                // = 03 and an expected entry of 123403; type_pin_current_time in 24-hour mode at
                // the same time gives 12341507.
                String expected = pattern == null ? previewPassCodeActivity.passcode
                        : previewPassCodeActivity.passcode + new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
                if (previewPassCodeActivity.input.toString().equals(expected)) {
                    previewPassCodeActivity.finish();
                } else if (previewPassCodeActivity.enteredCount == previewPassCodeActivity.maxLength) {
                    new Handler().postDelayed(previewPassCodeActivity.clearInputTask, 200);
                }
                return;
        }
    }

    public DeferredTask(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
