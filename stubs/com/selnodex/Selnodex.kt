// Stand-in for the com.selnodex purchase SDK (no package is served): unpaid unless a test's call sets a purchase.
package com.selnodex

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.listeners.OnPurchaserInfoUpdatedListener
import com.selnodex.models.AccessLevelInfoModel
import com.selnodex.models.AttributionType
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import com.selnodex.utils.SelnodexLogLevel

/** Paywalls and products come from paywalls.json beside this file; nothing is bought by default. */
object Selnodex {
    private var listener: OnPurchaserInfoUpdatedListener? = null
    private val purchased = linkedMapOf<String, ProductModel>()
    var customerUserId: String? = null
        private set

    private val paywalls: List<PaywallModel> by lazy {
        Selnodex::class.java.getResourceAsStream("paywalls.json")!!.reader().use {
            Gson().fromJson(it, Array<PaywallModel>::class.java).toList()
        }
    }

    private fun purchaserInfo() = PurchaserInfoModel(
        purchased.values.associate { it.accessLevel to AccessLevelInfoModel(it.accessLevel, true, it.vendorProductId) },
        purchased.values.associate { it.vendorProductId to "active" },
    )

    /** Test-only: the store reports [productId] as bought, and the listener hears of it. */
    fun purchaseForTest(productId: String) {
        purchased[productId] = paywalls.flatMap { it.products }.first { it.vendorProductId == productId }
        listener?.onPurchaserInfoReceived(purchaserInfo())
    }

    /** Test-only: forgets every purchase and the listener. */
    fun resetForTest() {
        purchased.clear(); listener = null; customerUserId = null
    }

    fun setLogLevel(level: SelnodexLogLevel) = Unit

    fun activate(context: Context, key: String, customerUserId: String?) {
        this.customerUserId = customerUserId
    }

    fun setOnPurchaserInfoUpdatedListener(listener: OnPurchaserInfoUpdatedListener?) {
        this.listener = listener
    }

    fun getPurchaserInfo(callback: (PurchaserInfoModel?, SelnodexError?) -> Unit) = callback(purchaserInfo(), null)

    fun restorePurchases(callback: (PurchaserInfoModel?, List<Any?>?, SelnodexError?) -> Unit) =
        callback(purchaserInfo(), purchased.keys.toList(), null)

    fun getPaywalls(forceUpdate: Boolean, callback: (List<PaywallModel>?, List<ProductModel>?, SelnodexError?) -> Unit) =
        callback(paywalls, paywalls.flatMap { it.products }, null)

    fun logShowPaywall(paywall: PaywallModel) = Unit

    /** Succeeds only for a product a test has set as bought; otherwise no billing service answers. */
    fun makePurchase(
        activity: Activity,
        product: ProductModel,
        callback: (PurchaserInfoModel?, String?, Any?, ProductModel, SelnodexError?) -> Unit,
    ) = if (purchased.containsKey(product.vendorProductId)) {
        callback(purchaserInfo(), product.vendorProductId, null, product, null)
    } else {
        callback(null, null, null, product, SelnodexError("Billing service unavailable", SelnodexErrorCode.BILLING_SERVICE_UNAVAILABLE))
    }

    fun setFallbackPaywalls(id: String, callback: (SelnodexError?) -> Unit) = callback(null)

    fun updateAttribution(
        attribution: Map<String, Any?>,
        source: AttributionType,
        networkUserId: String?,
        callback: (SelnodexError?) -> Unit,
    ) = callback(null)
}
