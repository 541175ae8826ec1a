/*
 * Bridges the Selnodex purchases SDK to the app by turning SDK callbacks into suspend calls or a
 * Flow. Each purchaser-info result becomes subscription and trial flags, which go out through the
 * injected state emitters and are cached in PaywallStore. purchaseProduct and logIn queue receipts
 * and purchase records on two channels. The IO consumers started by addUpdateListener and
 * removeUpdateListener drain them, so a queued request waits until its consumer runs. PaywallStore
 * is the shared state: loaded paywalls and products, the access-level key, the isSynced flag, and
 * the tokens and transaction ids already sent. Subscription state is synced before trial state at
 * every call site.
 */
package selnodex.callbacks

import android.app.Activity
import android.content.Context
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.listeners.OnPurchaserInfoUpdatedListener
import com.selnodex.models.AccessLevelInfoModel
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import com.selnodex.utils.SelnodexLogLevel
import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import gardario.PaywallStore
import io.selvimex.android.userinfo.data.api.UserInfoApi
import app.errors.recordError
import app.errors.reportError
import app.mapping.EntityMapper
import app.result.Outcome
import app.purchase.LoadState
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import app.result.ErrorCode
import app.result.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector as StateEmitter
import androidutil.Logger

/**
 * Every dependency is injected, including both request channels, so whoever builds this object
 * decides their capacity and which other components share them.
 */
internal class PurchasesRepositoryImpl(
    private val context: Context,
    private val receiptVerifier: UserInfoApi,
    private val cache: PaywallStore,
    private val loadingState: StateEmitter<LoadState>,
    private val subscriptionActiveState: StateEmitter<Boolean>,
    private val trialActiveState: StateEmitter<Boolean>,
    private val productMapper: EntityMapper<ProductModel, PurchaseProduct>,
    private val paywallMapper: EntityMapper<PaywallModel, PurchasePaywall>,
    private val errorMapper: EntityMapper<SelnodexError, ErrorCode>,
    private val resultFactory: Outcome<Unit>,
    private val receiptRequests: Channel<ReceiptRequest>,
    private val purchaseRequests: Channel<PurchaseRequest>
) : SelnodexService {

    override suspend fun purchaseProduct(receipt: String, sku: String, clientUserId: String) {
        // The last field is always true; send suspends while the channel cannot take the request,
        // and verification happens later in the addUpdateListener loop.
        receiptRequests.send(ReceiptRequest(
            receipt,
            sku,
            clientUserId,
            true
        ))
    }

    override fun identify(deviceId: String) {
        // SDK logging is silenced before activation, and setPremiumVariation on the store runs
        // only after activate returns.
        Selnodex.setLogLevel(SelnodexLogLevel.NONE)
        Selnodex.activate(context, "YOUR_SELNODEX_PUBLIC_SDK_KEY", deviceId)
        cache.setPremiumVariation()
    }

    override fun observeUpdates(): Flow<Unit> {
        // The SDK listener is set only while the flow is collected and is replaced with null when
        // the collector is cancelled.
        return callbackFlow<PurchaserInfoModel> {
            Selnodex.setOnPurchaserInfoUpdatedListener(PurchaserInfoUpdateListener(this))
            awaitClose {
                Selnodex.setOnPurchaserInfoUpdatedListener(null)
            }
        }.map { info ->
            Logger.log("Selnodex purchaser info updated: $info")
            // Updates go through the same path as direct syncs, with isFromUpdate false, so each
            // update overwrites isSynced and computes trial from the subscriptions list; the map
            // yields Unit because syncTrialState returns Unit.
            syncSubscriptionState(info, false)
            syncTrialState(info, false)
        }
    }

    override fun addUpdateListener(networkScope: CoroutineScope) {
        networkScope.launch(Dispatchers.IO) {
            // Runs until networkScope is cancelled; the channel stays open for the next consumer.
            for (request in receiptRequests) {
                // The sent-token list is re-read for each request, so a token is skipped only
                // after an earlier call succeeded; a failed call stores nothing, and the same
                // receipt is tried again if it is queued again.
                val receipts = cache.sentPurchaseTokens
                if (!receipts.contains(request.receipt)) {
                    try {
                        receiptVerifier.receipt(request)
                        // Stored only after receipt() returns, as a copy with the token appended,
                        // e.g. [a] becomes [a, b].
                        cache.saveSentPurchaseTokens(receipts.toMutableList().apply { add(request.receipt) })
                    } catch (e: Exception) {
                        // Errors are reported and swallowed so one failed request does not end the
                        // loop.
                        e.reportError(true)
                    }
                }
            }
        }
    }

    override fun removeUpdateListener(networkScope: CoroutineScope) {
        // Starts the IO consumer for purchaseRequests, which logIn fills, with the same
        // skip-if-sent rule keyed by transactionId and stored in sentTransactionIds.
        networkScope.launch(Dispatchers.IO) {
            for (request in purchaseRequests) {
                val transactionIds = cache.sentTransactionIds
                if (!transactionIds.contains(request.transactionId)) {
                    try {
                        receiptVerifier.purchase(request)
                        cache.saveSentTransactionIds(transactionIds.toMutableList().apply { add(request.transactionId) })
                    } catch (e: Exception) {
                        e.reportError(true)
                    }
                }
            }
        }
    }

    /**
     * Restores purchases and succeeds only when the restored info has an active access level, so a
     * restore without an active subscription returns NoHistoryPurchasesResult rather than success.
     */
    override suspend fun fetchProducts(): PurchaseResult<Unit> {
        val (info, error) = suspendCoroutine<Pair<PurchaserInfoModel?, SelnodexError?>> { continuation ->
            Selnodex.restorePurchases(PurchaseListCallback(continuation))
        }
        return if (error != null) {
            Logger.log("Selnodex restore purchases error: ${error.message} (${error.selnodexErrorCode})")
            resultFactory.failure(errorMapper.convertEntity(error))
        } else {
            Logger.log("Selnodex restore purchases: $info")

            val isSubscriptionActive = syncSubscriptionState(info, false)
            syncTrialState(info, false)

            if (isSubscriptionActive) resultFactory.success()
            else resultFactory.failure(NoHistoryPurchasesResult())
        }
    }

    override fun reset() {
        cache.mainPaywall?.let(Selnodex::logShowPaywall)
    }

    override suspend fun syncPurchases() {
        // hasCachedPaywalls() is emitted first so observers get a value before the SDK answers; on
        // an SDK error nothing else is emitted, so that value stands.
        subscriptionActiveState.emit(cache.hasCachedPaywalls())

        val (info, error) = suspendCoroutine<Pair<PurchaserInfoModel?, SelnodexError?>> { continuation ->
            Selnodex.getPurchaserInfo(callback = PurchaserInfoCallback(continuation))
        }

        if (error != null) {
            Logger.log("Selnodex get purchaser info error: ${error.message} (${error.selnodexErrorCode})")
        } else {
            Logger.log("Selnodex get purchaser info: $info")

            syncSubscriptionState(info, false)
            syncTrialState(info, false)
        }
    }

    /**
     * Despite the parameter name, this loads paywalls and products into the store and moves
     * loadingState to LOADING, then LOADED or EMPTY. EMPTY covers both an SDK error and the
     * timeout, and neither case writes to the store.
     */
    override suspend fun setDebugMode(forceUpdate: Boolean) {
        cache.run {
            loadingState.emit(LoadState.LOADING)

            getPaywalls(forceUpdate)?.let { (paywalls, products, error) ->
                if (error != null) {
                    Logger.log("Selnodex load paywalls error: ${error.message} (${error.selnodexErrorCode})")
                    loadingState.emit(LoadState.EMPTY)
                } else {
                    Logger.log("Selnodex load paywalls success")
                    loadingState.emit(LoadState.LOADED)

                    // Null lists are skipped independently, so LOADED can be emitted with only
                    // paywalls, only products, or nothing stored.
                    paywalls?.let {
                        putPaywalls(it)
                        it.forEach { paywall ->
                            Logger.log("Selnodex paywall: $paywall")
                        }
                    }
                    products?.let {
                        putProducts(it)
                        it.forEach { product ->
                            Logger.log("Selnodex product: $product")
                        }
                    }
                }
            } ?: run {
                // Reached when the request timed out or no products were returned
                Logger.log("Selnodex load paywalls error: coroutine timeout")
                loadingState.emit(LoadState.EMPTY)
            }
        }
    }

    suspend fun getPaywalls(forceUpdate: Boolean): Triple<List<PaywallModel>?, List<ProductModel>?, SelnodexError?>? {
        // 30 seconds is 30000 ms; on timeout the pending continuation is cancelled and null is
        // returned, which setDebugMode treats as EMPTY.
        return withTimeoutOrNull(TimeUnit.SECONDS.toMillis(30L)) {
            suspendCancellableCoroutine<Triple<List<PaywallModel>?, List<ProductModel>?, SelnodexError?>> { continuation ->
                Selnodex.getPaywalls(forceUpdate) { paywalls, products, error ->
                    try {
                        continuation.resume(Triple(paywalls, products, error))
                    } catch (e: Exception) {
                        // Here reportError gets false, unlike the channel loops, and the
                        // continuation is then resumed with the same exception.
                        e.reportError(false)
                        continuation.resumeWithException(e)
                    }
                }
            }
        }
    }

    suspend fun syncSubscriptionState(info: PurchaserInfoModel?, isFromUpdate: Boolean): Boolean {
        // Active only when the access level stored under cache.paywallVariation exists and
        // isActive; a null info, map or key gives false, e.g. levels {premium: active} with
        // variation basic gives false.
        val isSubscriptionActive = info?.accessLevels
            ?.get(cache.paywallVariation)
            ?.let(AccessLevelInfoModel::isActive)
            ?: false
        if (!isSubscriptionActive) cache.onSubscriptionInactive()
        subscriptionActiveState.emit(isSubscriptionActive)
        // Every caller in this class passes false, so each sync overwrites isSynced, which logIn
        // later reads.
        if (!isFromUpdate) cache.isSynced = isSubscriptionActive
        return isSubscriptionActive
    }

    suspend fun syncTrialState(info: PurchaserInfoModel?, isFromUpdate: Boolean) {
        // From an update the flag copies isSynced; otherwise it is true when subscriptions is null
        // or empty, e.g. one subscription gives false, which calls onTrialInactive and disables
        // the cache.
        val isTrialActive = if (isFromUpdate) cache.isSynced else info?.subscriptions.isNullOrEmpty()
        if (!isTrialActive) cache.onTrialInactive()
        trialActiveState.emit(isTrialActive)
        cache.setCacheEnabled(isTrialActive)
    }

    override fun getActiveProducts(): List<PurchaseProduct> {
        // The empty list is used when there is no main paywall; the mapper then gets no products
        // and a null paywall, and any entries it maps to null are dropped.
        val tracked = emptyList<ProductModel>()
        val products = cache.mainPaywall?.products ?: tracked
        val paywall = cache.mainPaywall
            ?.let(paywallMapper::convertEntity)
        val ignored = cache.mainPaywall?.products
        return productMapper.mapEntitiesWith(products, paywall, ignored).filterNotNull()
    }

    override suspend fun purchaseProductInActivity(
        activity: Activity,
        productId: String,
        basePlanId: String
    ): PurchaseResult<Unit> {
        // The paywall lookup by id and base plan comes first, then a lookup by id alone; if both
        // miss, UnknownPurchaseResult is returned without calling the SDK.
        val product = cache.getPaywallProduct(productId, basePlanId) ?: cache.getProductById(productId)

        return if (product == null) {
            Logger.log("Selnodex make purchase error: No product with id $productId")
            resultFactory.failure(UnknownPurchaseResult())
        } else {
            Logger.log("Selnodex make purchase product id $productId")

            // The middle callback value is discarded; only info and error decide the result.
            val (info, _, error) = suspendCoroutine<Triple<PurchaserInfoModel?, String?, SelnodexError?>> { continuation ->
                Selnodex.makePurchase(activity, product, callback = ProductPurchaseCallback(continuation))
            }
            if (error != null) {
                Logger.log("Selnodex make purchase error: ${error.message} (${error.selnodexErrorCode})")
                resultFactory.failure(errorMapper.convertEntity(error))
            } else {
                Logger.log("Selnodex make purchase success $productId")

                syncSubscriptionState(info, false)
                syncTrialState(info, false)
                resultFactory.success()
            }
        }
    }

    override suspend fun logIn(productId: String, transactionId: String) {
        val product = cache.getProductById(productId)
        // The third field is true only when the product has a free trial period and the last sync
        // found an active subscription; an unknown productId still queues a request, with false,
        // null currency and null price.
        purchaseRequests.send(PurchaseRequest(
            productId,
            transactionId,
            product?.freeTrialPeriod != null && cache.isSynced,
            product?.currencyCode,
            product?.price?.toDouble()
        ))
    }

    override fun setCustomerId(customerId: String) {
        // Failures from the SDK are only logged, through FallbackPaywallErrorLogger, and never
        // reach the caller.
        Selnodex.setFallbackPaywalls(customerId, FallbackPaywallErrorLogger)
    }

    private object FallbackPaywallErrorLogger : (SelnodexError?) -> Unit {
        override fun invoke(error: SelnodexError?) {
            if (error != null) {
                Logger.log("Selnodex set fallback paywalls error: $error")
            }
        }
    }

    /**
     * These error codes cover failures that have no SelnodexError.
     */
    private class UnknownPurchaseResult : ErrorCode {
        /**
         * Both local codes share the same noError text and differ only in value.
         */
        override val noError: String get() = "no_error"
        override val value: String get() = "unknown"
    }

    private class NoHistoryPurchasesResult : ErrorCode {
        override val noError: String get() = "no_error"
        override val value: String get() = "no_history_purchases"
    }

    private class PurchaserInfoUpdateListener(
        private val channel: ProducerScope<PurchaserInfoModel>
    ) : OnPurchaserInfoUpdatedListener {
        override fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel) {
            // trySendBlocking blocks the SDK's calling thread until the flow buffer has room; a
            // failure, such as a closed flow after collection stops, is recorded rather than
            // thrown.
            channel.trySendBlocking(purchaserInfo)
                .onFailure { error ->
                    if (error != null) recordError(error)
                }
        }
    }

}
