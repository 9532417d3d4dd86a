// Stand-in for Google Mobile Ads' static AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize
// (the SDK is not served), under the alias the decompiled code uses.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeFactory {
    private AdSizeFactory() {
    }

    public static AdSize getAdaptiveBannerAdSize(Context context, int widthDp) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }
}
