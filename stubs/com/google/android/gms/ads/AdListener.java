// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the SDK is not served).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
