// Stand-in for Google Mobile Ads' internal com.google.android.gms.internal.ads.zzchb (the SDK's
// version info parcel; the SDK is not served). RequestBuilder only hands it on.
package com.google.android.gms.internal.ads;

public final class zzchb {
}
