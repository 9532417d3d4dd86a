// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (the SDK is not served),
// under the alias the decompiled code uses. Loads never fill, so the native-ad listener is never
// called (the real loader reports failures only to an AdListener, which the app does not set),
// and nothing reads the unit id or the options.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzblw;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public void loadAd(AdRequest request) {
    }

    public static final class Builder {
        /** The SDK's loader service that the decompiled code reaches directly. */
        public final Service service = new Service();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader();
        }
    }

    public static final class Service {
        public void setNativeAdOptions(zzblw options) throws RemoteException {
        }
    }
}
