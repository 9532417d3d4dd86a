// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK is not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** An SDK that serves no ads has nothing to set up. */
    public static void initialize(Context context) {
    }
}
