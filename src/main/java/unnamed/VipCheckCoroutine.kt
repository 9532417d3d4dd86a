/*
 * Collects the billing manager's purchased product ids and, for each recognised id, stores the
 * entitlement in preferences, sets the matching state value and starts a restore step on the main
 * dispatcher. The call suspends for as long as the collected flow runs.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun InAppPurchasedViewModel.checkVip() {
    billingManager.purchasedProducts.collect {
        // VIP state before this emission's purchases are applied
        val hasVipBefore = !appPreferences.isFreeUser
        it.forEach { purchase ->
            Log.d(
                "applog",
                "InAppPurchasedViewModel_checkVip_55: $purchase"
            )
            // Any id other than these two is only logged.
            when (purchase) {
                "remove_ads" -> {
                    appPreferences.isRemoveAds = true
                    _isRemoveAds.value = true

                    // The restore runs in its own coroutine, so this collection goes on without
                    // waiting, and it gets the VIP state read before this emission.
                    viewModelScope.launch(Dispatchers.Main) {
                        restoreAdsFree(hasVipBefore)
                    }
                }

                "pro_by_year" -> {
                    // This yearly product sets both the premium and yearly flags, while
                    // "remove_ads" sets only its own flag.
                    appPreferences.isPremium = true
                    appPreferences.isProByYear = true
                    _isProByYear.value = true

                    viewModelScope.launch(Dispatchers.Main) {
                        restoreProByYear(hasVipBefore)
                    }
                }
            }
        }
    }
}
