package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/**
 * Writes to the app's MY_PREFS; every call is applied at once, so callers need no commit.
 */
public final class PrefsBatch {
    private final SharedPreferences prefs;

    public PrefsBatch() {
        this.prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
