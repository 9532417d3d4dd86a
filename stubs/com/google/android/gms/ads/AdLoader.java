// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (the SDK is not served).
// Loads never fill, so the native-ad listener is never called (the real loader reports failures
// only to an AdListener, which the app does not set), and nothing reads the unit id or the options.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzblw;

import unnamed.AdRequest;

public final class AdLoader {
    private AdLoader() {
    }

    public void loadAd(AdRequest request) {
    }

    public static final class Builder {
        /** The SDK's loader service, which the app's code reaches directly. */
        public final Service service = new Service();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }

    public static final class Service {
        public void setNativeAdOptions(zzblw options) throws RemoteException {
        }
    }
}
