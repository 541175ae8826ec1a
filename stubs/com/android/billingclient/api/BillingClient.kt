// Stand-in for Play Billing 4.x (not served): a client that owns nothing unless a test's call makes a purchase.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set

    /** As Play Billing does, the setup result arrives on the main thread after this returns. */
    fun startConnection(stateListener: BillingClientStateListener) {
        // isReady is true at once here, before the setup callback runs, while in Play Billing it
        // turns true only once the service connects.
        isReady = true
        clients += this
        Handler(Looper.getMainLooper()).post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    fun endConnection() {
        isReady = false
        clients -= this
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned.filter { it.skuType == skuType })

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        // Play Billing 4.x throws when enablePendingPurchases was not called, but this stub builds
        // anyway. A missing listener fails here on the null assertion.
        fun build() = BillingClient(listener!!)
    }

    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1 }

    object SkuType { const val INAPP = "inapp"; const val SUBS = "subs" }

    companion object {
        private val owned = mutableListOf<Purchase>()
        private val clients = mutableListOf<BillingClient>()

        fun newBuilder(context: Context) = Builder(context)

        /** Test-only: the store reports [purchase] as bought to every connected client. */
        fun purchaseForTest(purchase: Purchase) {
            owned += purchase
            clients.toList().forEach { it.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(purchase)) }
        }

        /** Test-only: forgets every purchase and connection. */
        fun resetForTest() {
            owned.clear(); clients.clear()
        }
    }
}

data class BillingResult(val responseCode: Int, val debugMessage: String)

data class Purchase(
    val orderId: String,
    val packageName: String,
    val purchaseToken: String,
    val skus: ArrayList<String>,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val skuType: String = BillingClient.SkuType.SUBS,
) {
    object PurchaseState { const val UNSPECIFIED_STATE = 0; const val PURCHASED = 1; const val PENDING = 2 }
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
