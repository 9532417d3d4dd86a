// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (the SDK is not
// served). No ad is ever filled, so no instance is ever handed out.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
