// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (the SDK is not served).
// No banner is ever filled (see BaseAdView), so nothing reads a size: it is only handed to the view.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
