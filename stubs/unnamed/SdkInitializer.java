// Stand-in for Google Mobile Ads' MobileAds.initialize(Context, OnInitializationCompleteListener)
// (not served here). There is no ads SDK to start, so initialisation completes at once.
package unnamed;

import android.content.Context;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context, SdkInitCallback listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
