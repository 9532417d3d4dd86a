/*
 * Reads and writes three purchase flags in the private MY_PREFS preferences, each false when
 * unset. Setters use apply, so later reads see the new value at once while the disk write happens
 * asynchronously.
 */
package unnamed

import android.content.Context

/** The VIP flags (what was bought), kept in MY_PREFS. */
class AppPreferences(context: Context) {
    /**
     * CropResultHandler also writes to a file named MY_PREFS, so both use one store.
     */
    private val prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)

    var isRemoveAds: Boolean
        get() = prefs.getBoolean("is_remove_ads", false)
        set(value) = prefs.edit().putBoolean("is_remove_ads", value).apply()

    var isPremium: Boolean
        get() = prefs.getBoolean("is_premium", false)
        set(value) = prefs.edit().putBoolean("is_premium", value).apply()

    var isProByYear: Boolean
        get() = prefs.getBoolean("is_pro_by_year", false)
        set(value) = prefs.edit().putBoolean("is_pro_by_year", value).apply()

    /** Nothing bought. */
    val isFreeUser: Boolean
        get() = !(isPremium || isRemoveAds || isProByYear)
}
