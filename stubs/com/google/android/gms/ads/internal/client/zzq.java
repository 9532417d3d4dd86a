// Stand-in for Google Mobile Ads' internal com.google.android.gms.ads.internal.client.zzq (the ad
// size parcel; the SDK is not served). AdServiceComponents only hands it on.
package com.google.android.gms.ads.internal.client;

public final class zzq {
}
