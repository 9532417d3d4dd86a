package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

/** The unlock-type settings in MY_PREFS: the time-based PINs, the temporary PIN and its expiry. */
public final class ExpiryStore {
    /** Expiry of the temporary PIN, epoch milliseconds (a long). */
    public final String expiryKey = "type_pin_temporary";

    public ExpiryStore() {
    }

    private SharedPreferences prefs() {
        return MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    public long getExpiryTime() {
        return prefs().getLong(expiryKey, 0L);
    }

    public void saveExpiry(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Drops the temporary PIN together with its expiry. */
    public void clearExpiredTemporary() {
        prefs().edit().remove("pin_temporary").remove(expiryKey).apply();
    }

    public boolean isCurrentTimeEnabled() {
        return prefs().getBoolean("type_current_time", false);
    }

    public String getPinCurrentTime() {
        return prefs().getString("type_pin_current_time", "");
    }

    public String getPinDay() {
        return prefs().getString("type_pin_day", "");
    }

    public String getPinHour() {
        return prefs().getString("type_pin_hour", "");
    }

    public String getPinMinute() {
        return prefs().getString("type_pin_minute", "");
    }

    public String getTemporaryPin() {
        return prefs().getString("pin_temporary", "");
    }
}
