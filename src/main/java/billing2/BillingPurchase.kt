package billing2

/** A Play purchase in the purchased state, as the billing client reports it. */
data class BillingPurchase(val productId: String, val packageName: String, val purchaseToken: String)

/** The order of a purchased product; the order id may be missing. */
data class BillingPurchaseCompleted(val productId: String, val transactionId: String?)
