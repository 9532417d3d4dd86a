/*
 * Keeps one banner AdView and one interstitial for the whole app. Each has a loading flag, so
 * repeated load calls start at most one request at a time. A loaded banner is reused by moving the
 * same view between screens' containers. An interstitial is taken out of the cache when shown, and
 * a new one is requested after it is dismissed. Every load and every interstitial show checks
 * AdConsentChecker, so an ad-free user triggers no requests and each show reports back at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvetor.smartlockscreen.passcode.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;

/**
 * The app's ad singleton: one shared banner view and one preloaded interstitial. A show with no
 * ad ready (or for an ad-free user) reports at once, so the caller's flow goes on.
 */
public final class AdManager {
    /** The loaded interstitial, or null. It is used once and then dropped. */
    public InterstitialAd interstitialAd;
    /** The loaded banner, or null until a banner load succeeds. */
    public AdView adView;
    /** Run once when the banner finishes loading (set by a screen that waits for it). */
    public Function0<?> onAdLoaded;
    /**
     * True from the start of a banner request until its success or failure callback; while true, a
     * second request is blocked.
     */
    public boolean bannerLoading;
    public boolean interstitialLoading;

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that happen once.
     */
    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    /** Results of showInterstitial / showAd. */
    public interface Callback {
        void onAdDismissed();

        void onAdShown();
    }

    /** Results of showInterstitialAd. */
    public interface AdListener {
        void onAdClosed();

        void onAdFailed();
    }

    public void loadBanner(Context context) {
        // Returns early if a banner is already loaded, a request is in flight or the user is
        // ad-free. A failed load leaves adView null, so the next call tries again.
        if (adView != null || bannerLoading || AdConsentChecker.Companion.getInstance(context).isAdFree()) {
            return;
        }
        bannerLoading = true;
        final AdView view = new AdView(context);
        view.setAdUnitId(context.getString(R.string.admob_banner_id));
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoading = false;
                adView = view;
                Function0<?> callback = onAdLoaded;
                // The callback is cleared before it runs, so it fires for one load only.
                onAdLoaded = null;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                bannerLoading = false;
            }
        });
        view.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /** Moves the loaded banner into the container; nothing happens while none is loaded. */
    public static void showBanner(ViewGroup container) {
        AdView view = Holder.INSTANCE.adView;
        if (view == null) {
            return;
        }
        // A view can have only one parent, so the banner is detached from the previous screen's
        // container. Then this container's old views are cleared and the banner is added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public void loadInterstitial(Context context) {
        // Uses the same guard as the banner: a cached ad, a request in flight or an ad-free user
        // ends the call.
        if (interstitialAd != null || interstitialLoading || AdConsentChecker.Companion.getInstance(context).isAdFree()) {
            return;
        }
        interstitialLoading = true;
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), new AdRequest(new AdRequest.Builder()),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialLoading = false;
                    }
                });
    }

    public void showInterstitial(Activity activity, final Callback callback) {
        InterstitialAd ad = takeInterstitial(activity);
        // With no ad ready, or for an ad-free user, the caller gets onAdDismissed at once and its
        // flow continues.
        if (ad == null) {
            callback.onAdDismissed();
            return;
        }
        final Context appContext = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
                // The next interstitial is requested with the application context captured above,
                // which outlives the activity.
                loadInterstitial(appContext);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show is reported to the caller as a dismissal.
                callback.onAdDismissed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShown();
            }
        });
        ad.show(activity);
    }

    public void showAd(Activity activity, Callback callback) {
        showInterstitial(activity, callback);
    }

    /**
     * Same flow as showInterstitial, but reported through AdListener. onAdFailed covers both no ad
     * ready and a failed show, and no shown event is passed on.
     */
    public void showInterstitialAd(Activity activity, final AdListener listener) {
        InterstitialAd ad = takeInterstitial(activity);
        if (ad == null) {
            listener.onAdFailed();
            return;
        }
        final Context appContext = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
                loadInterstitial(appContext);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdFailed();
            }
        });
        ad.show(activity);
    }

    /** The ad to show now (dropped from the cache), or null when none is ready or ads are off. */
    private InterstitialAd takeInterstitial(Context context) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || AdConsentChecker.Companion.getInstance(context).isAdFree()) {
            return null;
        }
        // Cleared before it is handed out, so this class gives each ad out once. An ad-free user's
        // cached ad stays in the field and is not returned while they are ad-free.
        interstitialAd = null;
        return ad;
    }
}
