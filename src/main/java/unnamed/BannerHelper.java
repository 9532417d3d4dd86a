/*
 * Adds an anchored adaptive banner, sized to the screen width, to the given container. A null
 * container does nothing. If the consent checker reports an ad-free user, the container is hidden
 * instead. The load listener receives the container so it can react to the ad's result.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.smartlockscreen.passcode.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Puts the banner ad into a screen's container, or hides the container for an ad-free user. */
public final class BannerHelper {
    private BannerHelper() {
    }

    public static void loadBanner(Activity activity, FrameLayout container) {
        if (container == null) {
            return;
        }
        if (AdConsentChecker.Companion.getInstance(activity).isAdFree()) {
            container.setVisibility(View.GONE);
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp: 1080 px at density 3.0 gives 360.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp));
        // The view is attached and given its listener before loadAd, so the first load result
        // reaches the listener.
        container.addView(adView);
        adView.setAdListener(new AdLoadListener(container));
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
