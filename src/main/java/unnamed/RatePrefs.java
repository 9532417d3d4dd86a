package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences of the rating dialog: PREF_DONT_SHOW_RATE (boolean) and PREF_TIME_RATE (last shown, ms). */
public final class RatePrefs {
    public final SharedPreferences prefs;

    private RatePrefs(Context context) {
        prefs = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
    }

    /** A view of the preference file; the file itself is shared, so every view sees the same values. */
    public static RatePrefs getInstance(Context context) {
        return new RatePrefs(context);
    }
}
