/*
 * Receives a native ad from the ads SDK and shows its headline in the nativeAds view. It then
 * passes the ad to NativeAdCallback, which keeps the ad on the main screen or destroys it if the
 * screen is gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.google.android.gms.ads.nativead.NativeAd;

/** Puts the loaded native ad into the exit dialog's container, then tells the callback. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivityNew host;
    public final NativeAdCallback callback;
    public final View nativeAds;

    public NativeAdLoadedListener(MainActivityNew host, NativeAdCallback callback, View nativeAds) {
        this.host = host;
        this.callback = callback;
        this.nativeAds = nativeAds;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // nativeAds must be a ViewGroup; the cast is not checked.
        ViewGroup container = (ViewGroup) nativeAds;
        TextView headline = new TextView(host);
        headline.setText(nativeAd.getHeadline());
        // Clearing first makes a later ad replace the earlier headline instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(headline);
        container.setVisibility(View.VISIBLE);
        callback.onNativeAdLoaded(nativeAd);
    }
}
