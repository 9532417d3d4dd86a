/*
 * Looks up a boolean after a Kotlin-style null check on the preferences object; the caller passes
 * the message for that check as nullMessage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/** Reads one boolean from a preferences file. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static boolean getBoolean(Context context, String name, int mode, String nullMessage, String key, boolean defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, nullMessage);
        // Returns defValue when the key is absent.
        return sharedPreferences.getBoolean(key, defValue);
    }
}
