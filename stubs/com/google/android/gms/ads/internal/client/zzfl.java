// Stand-in for Google Mobile Ads' internal com.google.android.gms.ads.internal.client.zzfl, the
// parcel form of VideoOptions (the SDK is not served). MainActivityNew builds it by hand; no native
// ad is ever filled (see AdLoader), so nothing reads it.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoOptions;

public final class zzfl {
    public zzfl(VideoOptions videoOptions) {
    }
}
