// Stand-in for Google Mobile Ads' internal com.google.android.gms.internal.ads.zzblw, the parcel
// form of NativeAdOptions (the SDK is not served). MainActivityNew builds it by hand.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public final class zzblw {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final zzfl videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean swipeToClick;

    public zzblw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean swipeToClick) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.swipeToClick = swipeToClick;
    }
}
