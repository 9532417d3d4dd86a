package unnamed;

import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The splash's app-open ad result. A loaded ad is shown (the timeout no longer opens the main
 * screen meanwhile) and the main screen opens once it closes; without an ad it opens at once.
 */
public final class LoadCallback {
    public final SplashActivity host;

    public LoadCallback(SplashActivity host) {
        this.host = host;
    }

    public void onAdLoaded(AppOpenAd ad) {
        if (host.isFinishing()) {
            return;
        }
        host.timerStarted = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenAdManager.Companion.instance.ad = null;
                host.openMain();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                AppOpenAdManager.Companion.instance.ad = null;
                host.openMain();
            }
        });
        ad.show(host);
    }

    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("LoadCallback", "app-open ad not loaded: " + error);
        if (!host.isFinishing()) {
            host.openMain();
        }
    }
}
