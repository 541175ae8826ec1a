/*
 * Declares the purchase service contract on top of SyncService. Callers fetch and read products,
 * tie purchases to a customer id, and follow changes either through the observeUpdates flow or
 * through listeners bound to a coroutine scope. Purchases come either from a given token or from a
 * flow started in an Activity.
 */
package selnodex.callbacks

import android.app.Activity
import app.purchase.PurchaseProduct
import app.sync.SyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.result.PurchaseResult

interface SelnodexService : SyncService {

    override suspend fun syncPurchases()
    fun observeUpdates(): Flow<Unit>
    /**
     * Takes a purchase token and package name, while purchaseProductInActivity needs an Activity
     * and offer id and returns a PurchaseResult.
     */
    suspend fun purchaseProduct(
        purchaseToken: String,
        packageName: String,
        productId: String,
    )

    fun reset()
    fun identify(customerId: String)
    suspend fun fetchProducts(): PurchaseResult<Unit>
    fun getActiveProducts(): List<PurchaseProduct>
    suspend fun setDebugMode(enabled: Boolean)
    fun addUpdateListener(scope: CoroutineScope)
    fun removeUpdateListener(scope: CoroutineScope)
    suspend fun logIn(
        productId: String,
        customerUserId: String,
    )

    fun setCustomerId(customerId: String)
    suspend fun purchaseProductInActivity(
        activity: Activity,
        productId: String,
        offerId: String,
    ): PurchaseResult<Unit>
}
