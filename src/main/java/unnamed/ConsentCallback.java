package unnamed;

import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent step of the splash is over. When ads may be requested the ads SDK is started; the
 * app-open ad is loaded once the SDK is ready, otherwise the main screen opens.
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity host;

    public ConsentCallback(SplashActivity host) {
        this.host = host;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("ConsentCallback", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (UserMessagingPlatform.getConsentInformation(host).canRequestAds()) {
            host.initMobileAds();
        }
        if (MyApplication.canLoadAd) {
            SplashActivity.loadOpenAd(host);
        } else {
            host.openMain();
        }
    }
}
