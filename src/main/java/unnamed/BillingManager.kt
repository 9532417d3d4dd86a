/*
 * Owns one billing client, built on the application context, with this object as the purchase
 * listener. Construction starts the connection. Once setup reports OK, owned in-app products and
 * subscriptions are queried. Those results and later purchase updates are merged into one
 * deduplicated StateFlow of product ids. Nothing here removes an id, so collectors only see the
 * list grow.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's wrapper over Play Billing: connects, reads what the user owns, starts purchases, and
 * publishes the ids of the purchased products.
 */
class BillingManager(context: Context) : PurchasesUpdatedListener {
    private val _purchasedProducts = MutableStateFlow<List<String>>(emptyList())
    val purchasedProducts: StateFlow<List<String>> = _purchasedProducts

    /**
     * The application context keeps the client from holding on to an activity.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                }
            }

            // A disconnect is only logged here; no reconnect or new query is started.
            override fun onBillingServiceDisconnected() {
                Log.d("BillingManager", "billing service disconnected")
            }
        })
    }

    private fun queryPurchases() {
        // The two types are queried separately. Their callbacks may arrive in either order, and
        // each merges its own result.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            billingClient.queryPurchasesAsync(type) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    addPurchases(purchases)
                }
            }
        }
    }

    private fun addPurchases(purchases: List<Purchase>) {
        // Purchases not in the PURCHASED state are skipped; one purchase can hold several product
        // ids, hence flatMap.
        val owned = purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.products }
        // An empty result leaves the flow's value as it is.
        if (owned.isNotEmpty()) {
            // Example: current [a] plus new [a, b] gives [a, b], keeping first-seen order.
            _purchasedProducts.value = (_purchasedProducts.value + owned).distinct()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow, or a null list, changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            addPurchases(purchases)
        }
    }

    /** Starts Play's purchase flow for [productId]; returns Play's answer. */
    fun purchase(activity: Activity, productId: String, productType: String): BillingResult =
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setSku(productId).setType(productType).build()
        )
}
