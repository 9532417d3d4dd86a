// Stand-in for Google Mobile Ads' internal com.google.android.gms.internal.ads.zzblw, the parcel
// form of NativeAdOptions (the SDK is not served). MainActivityNew builds it by hand; no native ad
// is ever filled (see AdLoader), so nothing reads it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public final class zzblw {
    public zzblw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean swipeToClick) {
    }
}
