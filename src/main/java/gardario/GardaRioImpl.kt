/*
 * Keeps paywalls and products in memory, keyed by developer id and vendor product id, while sent
 * transaction ids, purchase tokens and the cache flag live in PreferenceStore. Paywall and product
 * lookups see only what putPaywalls and putProducts have stored in this instance; nothing is
 * loaded from storage. Storage errors around the cache flag are reported through reportError and
 * are not rethrown.
 */
package gardario

import app.storage2.PreferenceStore
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import app.errors.reportError

internal class GardaRioImpl(
    private val storage: PreferenceStore,
) : PaywallStore {

    /**
     * A later put with an id already present replaces the earlier entry.
     */
    private val paywallsById = hashMapOf<String, PaywallModel>()
    private val productsById = hashMapOf<String, ProductModel>()

    override var isSynced: Boolean = false

    /**
     * Read from storage on every access, with each stored item converted through toString.
     */
    override val sentTransactionIds: List<String>
        get() = storage.getList("android_sdk_sent_transaction_ids").map { it.toString() }

    override val sentPurchaseTokens: List<String>
        get() = storage.getList("android_sdk_sent_purchase_tokens").map { it.toString() }

    override fun saveSentTransactionIds(transactionIds: List<String>) {
        storage.saveList("android_sdk_sent_transaction_ids", transactionIds)
    }

    override fun saveSentPurchaseTokens(purchaseTokens: List<String>) {
        storage.saveList("android_sdk_sent_purchase_tokens", purchaseTokens)
    }

    override val mainPaywall: PaywallModel?
        get() = paywallsById["android.main"]

    override fun putPaywalls(paywalls: List<PaywallModel>) {
        paywalls.forEach {
            paywallsById[it.developerId] = it
        }
    }

    override fun putProducts(products: List<ProductModel>) {
        products.forEach {
            productsById[it.vendorProductId] = it
        }
    }

    override fun getPaywallProduct(productId: String, paywallId: String): ProductModel? {
        // Searches only the products embedded in the named paywall, not productsById; the result
        // is null when the paywall or the product is absent.
        return paywallsById[paywallId]?.products?.find { it.vendorProductId == productId }
    }

    override fun getProductById(productId: String): ProductModel? {
        return productsById[productId]
    }


    override fun clearPaywalls() {
    }

    override fun clearProducts() {
    }

    override fun setCacheEnabled(isCacheEnabled: Boolean) {
        // A storage failure is reported through reportError rather than thrown.
        try {
            storage.setSubscribed(isCacheEnabled)
        } catch (ex: java.lang.Exception) {
            ex.reportError(true)
        }
    }

    override fun hasCachedPaywalls(): Boolean {
        return try {
            storage.isSubscribed()
        } catch (ex: java.lang.Exception) {
            ex.reportError(true)
            // A failed storage read is treated as having no cached paywalls.
            false
        }
    }

    /**
     * Starts as "standard"; only setPremiumVariation changes it, to "premium", and nothing here
     * sets it back.
     */
    override var paywallVariation: String = "standard"
        private set

    override fun setPremiumVariation() {
        paywallVariation = "premium"
    }

}
