/*
 * Connects the Play billing client to two flow collectors. A lifecycle owner's onCreate builds the
 * client and starts its connection. Once setup finishes, existing subscription and in-app
 * purchases are queried, and both those results and live purchase updates pass through
 * processPurchases. Each purchased item is emitted to purchaseFlow and to orderFlow, each emission
 * in its own IO coroutine. onDestroy ends a ready connection and cancels pending emissions, and
 * the scope stays usable afterwards.
 */
package io.selvimex.android.billing.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billing2.BillingPurchase
import billing2.BillingPurchaseCompleted
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingClientLifecycle(
    private val context: Context,
    private val purchaseFlow: FlowCollector<BillingPurchase>,
    private val orderFlow: FlowCollector<BillingPurchaseCompleted>
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Null until the first onCreate and reassigned by every later one; every use goes through a
     * safe call, so billing calls made before onCreate do nothing.
     */
    var client: BillingClient? = null

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope or its sibling emissions;
     * only children are ever cancelled, never the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onCreate(owner: LifecycleOwner) {
        client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .apply {
                when {
                    isReady -> Timber.d("Billing client ready")
                    else -> {
                        Timber.d("Billing client: Start connection...")
                        // This instance is the state listener, so it receives
                        // onBillingSetupFinished and onBillingServiceDisconnected for this client.
                        startConnection(this@BillingClientLifecycle)
                    }
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client?.apply {
            // endConnection runs only on a ready client; a client that is still connecting is left
            // as it is.
            if (isReady) {
                Timber.d("Billing client can only be used once -- closing connection")
                endConnection()
            }
        }
        // The instance outlives the activity: only the destroyed activity's emissions end.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * A null list does nothing. Purchases in any state other than PURCHASED, such as pending ones,
     * are skipped without emitting.
     */
    fun processPurchases(purchases: List<Purchase>?) = purchases?.forEach { purchase ->
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Only the first SKU is reported, so a purchase holding several SKUs emits once,
                // for that first SKU.
                val productId = purchase.skus.firstOrNull()
                Timber.d("Billing active purchase: $productId, ${purchase.packageName}, ${purchase.purchaseToken}, ${purchase.orderId};")
                // The two emissions run in separate coroutines, so their order is not fixed and a
                // suspended collector does not hold back the other.
                scope.launch(Dispatchers.IO) {
                    purchaseFlow.emit(
                        BillingPurchase(productId ?: "", purchase.packageName, purchase.purchaseToken)
                    )
                }
                scope.launch(Dispatchers.IO) {
                    orderFlow.emit(
                        BillingPurchaseCompleted(productId ?: "", purchase.orderId)
                    )
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        with(billingResult) {
            Timber.d("Billing on purchases updated: $responseCode $debugMessage")
            when (responseCode) {
                // Any other response code, including a user cancel, is only logged.
                BillingResponseCode.OK -> processPurchases(purchases)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        with(billingResult) {
            Timber.d("Billing setup finished: $responseCode $debugMessage")
            when (responseCode) {
                BillingResponseCode.OK -> {
                    // Readiness is only logged here; the queries below run either way.
                    if (client?.isReady == false) {
                        Timber.e("Billing query purchases: Billing client is not ready")
                    }
                    Timber.d("Billing query purchases: SUBS")
                    // Subscriptions and in-app items are queried separately, and both results go
                    // through processPurchases.
                    client?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases -> processPurchases(purchases) }
                    Timber.d("Billing query purchases: INAPP")
                    client?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases -> processPurchases(purchases) }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // The reconnect reuses this listener, so a successful reconnect runs
        // onBillingSetupFinished again, and owned purchases are queried and emitted once more.
        scope.launch(Dispatchers.IO) { client?.startConnection(this@BillingClientLifecycle) }
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

}
