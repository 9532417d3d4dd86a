// Stand-in for the OnInitializationCompleteListener (Google Mobile Ads, not served here) that
// MyApplication.initAppServices passes: a singleton that ignores the completion.
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkInitCallback implements OnInitializationCompleteListener {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();

    private SdkInitCallback() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
