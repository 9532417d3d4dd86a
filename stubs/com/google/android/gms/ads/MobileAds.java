// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK is not served).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** An SDK that serves no ads has nothing to set up. */
    public static void initialize(Context context) {
    }

    /** There is no ads SDK to start, so initialisation completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
