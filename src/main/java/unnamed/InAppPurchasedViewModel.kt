package unnamed

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.dorvetor.smartlockscreen.passcode.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * VIP state of the purchase screen: applies what Play says the user owns (checkVip) to the app's
 * preferences, and starts the purchases of remove_ads and pro_by_year.
 */
class InAppPurchasedViewModel(application: Application) : AndroidViewModel(application) {
    val billingManager = BillingManager(application)
    val appPreferences = AppPreferences(application)

    internal val _isRemoveAds = MutableStateFlow(appPreferences.isRemoveAds)
    val isRemoveAds: StateFlow<Boolean> = _isRemoveAds

    internal val _isProByYear = MutableStateFlow(appPreferences.isProByYear)
    val isProByYear: StateFlow<Boolean> = _isProByYear

    init {
        viewModelScope.launch { checkVip() }
    }

    /** A remove_ads purchase was applied; tells the user when it is new. */
    fun restoreAdsFree(hasVipBefore: Boolean) {
        if (!hasVipBefore) {
            toast(R.string.text_ads_removed)
        }
    }

    /** A pro_by_year purchase was applied; tells the user when it is new. */
    fun restoreProByYear(hasVipBefore: Boolean) {
        if (!hasVipBefore) {
            toast(R.string.text_congratulation_vip_member)
        }
    }

    fun buyRemoveAds(activity: Activity) = buy(activity, "remove_ads", BillingClient.ProductType.INAPP)

    fun buyProByYear(activity: Activity) = buy(activity, "pro_by_year", BillingClient.ProductType.SUBS)

    private fun buy(activity: Activity, productId: String, productType: String) {
        val result = billingManager.purchase(activity, productId, productType)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            toast(R.string.text_purchase_unavailable)
        }
    }

    private fun toast(textId: Int) {
        val app = getApplication<Application>()
        Toast.makeText(app, app.getString(textId), Toast.LENGTH_SHORT).show()
    }
}
