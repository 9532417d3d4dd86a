// Stand-in for Google Mobile Ads' static com.google.android.gms.ads.appopen.AppOpenAd.load (the SDK
// is not served), under the alias the decompiled code uses.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoader {
    private OpenAdLoader() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        AppOpenAd.load(context, adUnitId, request, callback);
    }
}
