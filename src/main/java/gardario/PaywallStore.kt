package gardario

import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel

interface PaywallStore {
    fun putPaywalls(paywalls: List<PaywallModel>)

    fun putProducts(products: List<ProductModel>)

    /**
     * Null until a paywall with the main developer ID has been put.
     */
    val mainPaywall: PaywallModel?
    val paywallVariation: String

    fun setPremiumVariation()

    /**
     * Searches only that paywall's products. getProductById searches the separate flat product
     * map.
     */
    fun getPaywallProduct(productId: String, paywallId: String): ProductModel?
    fun getProductById(productId: String): ProductModel?

    fun clearPaywalls()

    fun clearProducts()

    fun setCacheEnabled(isCacheEnabled: Boolean)

    fun hasCachedPaywalls(): Boolean

    var isSynced: Boolean

    val sentTransactionIds: List<String>
    val sentPurchaseTokens: List<String>

    fun saveSentTransactionIds(transactionIds: List<String>)
    fun saveSentPurchaseTokens(purchaseTokens: List<String>)

    /**
     * Told before an inactive subscription or trial is emitted; the store keeps nothing that
     * depends on either, so by default nothing changes.
     */
    fun onSubscriptionInactive() {}

    fun onTrialInactive() {}
}
