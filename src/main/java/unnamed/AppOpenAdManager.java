package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Holds the process's app-open ad (Google's app-open sample): the ad, whether one is loading, and its age. */
public final class AppOpenAdManager {
    /** An app-open ad older than 4 hours is not shown. */
    public static final long MAX_AGE_MILLIS = 4L * 3600L * 1000L;

    public AppOpenAd ad;
    public boolean loading;
    public long loadTime;

    public static final class Companion {
        public static final AppOpenAdManager instance = new AppOpenAdManager();
    }

    public boolean isAdValid() {
        return ad != null && System.currentTimeMillis() - loadTime < MAX_AGE_MILLIS;
    }
}
