// Stand-in for Google Mobile Ads' internal logger (com.google.android.gms.ads.internal.util.client
// .zzm), which the app's code reaches under this name. It writes to logcat under "Ads".
package unnamed;

import android.util.Log;

public final class ErrorLog {
    private static final String TAG = "Ads";

    private ErrorLog() {
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
