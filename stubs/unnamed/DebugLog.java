// Stand-in for Google Mobile Ads SDK internals (not served): the SDK's debug logger (logcat, tag "Ads").
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
