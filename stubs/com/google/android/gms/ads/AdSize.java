// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (the SDK is not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An anchored adaptive banner as wide as asked; its height follows the SDK's rule of about
     * 15% of the width, kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new AdSize(widthDp, height);
    }
}
