package unnamed;

import android.content.Context;

/**
 * Answers whether the user bought the way out of ads. The answers come from the VIP flags that
 * checkVip writes into AppPreferences.
 */
public final class AdConsentChecker {
    public static final Companion Companion = new Companion();

    public final AppPreferences appPreferences;

    public AdConsentChecker(Context context) {
        this.appPreferences = new AppPreferences(context);
    }

    /** VIP: the yearly pro purchase. */
    public boolean isPremium() {
        return appPreferences.isPremium();
    }

    /** No ads: VIP or the remove_ads purchase. */
    public boolean isAdFree() {
        return appPreferences.isPremium() || appPreferences.isRemoveAds();
    }

    public static final class Companion {
        public AdConsentChecker getInstance(Context context) {
            return new AdConsentChecker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
