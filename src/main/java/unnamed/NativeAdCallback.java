package unnamed;

import android.util.Log;

import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.google.android.gms.ads.nativead.NativeAd;

/** The exit dialog's native ad arrived: it is kept, so back opens the exit dialog. */
public final class NativeAdCallback {
    public final MainActivityNew host;

    public NativeAdCallback(MainActivityNew host) {
        this.host = host;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        if (host.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (host.nativeAd != null) {
            host.nativeAd.destroy();
        }
        host.nativeAd = ad;
        Log.d("NativeAdCallback", "native ad loaded");
    }
}
