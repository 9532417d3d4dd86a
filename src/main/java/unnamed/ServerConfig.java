package unnamed;

import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/**
 * Where the wallpaper server lives. The base address is a setting, not code: the string resource
 * wallpaper_server_url (values/strings_w.xml), which a "wallpaper.server" system property may replace
 * (e.g. for a server started on another port). It also writes the app's debug log lines.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    /** Base address of the wallpaper server, ending with "/"; file names are appended to it. */
    public static String baseUrl() {
        String base = System.getProperty("wallpaper.server");
        if (base == null || base.isEmpty()) {
            base = MyApplication.instance.getString(R.string.wallpaper_server_url);
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /** A debug line: the format filled with args, under tag. */
    public static void debug(int level, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
