/*
 * Records a loaded app-open ad, its load time and the cleared loading flag in the shared
 * AppOpenAdManager instance, then passes the result on. The manager's state is therefore current
 * by the time the splash callback runs.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Keeps the app-open ad in AppOpenAdManager, then hands the result to the splash's LoadCallback. */
public final class AdLoadCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback {
    public final LoadCallback callback;

    public AdLoadCallbackWrapper(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAdManager manager = AppOpenAdManager.Companion.instance;
        manager.ad = ad;
        manager.loading = false;
        manager.loadTime = System.currentTimeMillis();
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure only the loading flag is cleared; any ad the manager already holds is kept.
        AppOpenAdManager.Companion.instance.loading = false;
        callback.onAdFailedToLoad(error);
    }
}
