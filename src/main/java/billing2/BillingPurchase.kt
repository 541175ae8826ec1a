package billing2

/**
 * An active Play purchase, as BillingClientLifecycle reports it; its token goes to `receipt`.
 */
data class BillingPurchase(val productId: String, val packageName: String, val purchaseToken: String)

/**
 * A completed Play order; its order id goes to `metrics/purchase/event` as the transaction id.
 */
data class BillingPurchaseCompleted(val productId: String, val transactionId: String)
