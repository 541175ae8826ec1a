/*
 * Request body for a purchase event; currency and price may be null.
 */
package io.selvimex.android.purchases.data.entities.api

internal data class PurchaseRequest(
        val productId: String,
        val transactionId: String,
        val isTrial: Boolean,
        val currency: String?,
        val price: Double?,
)
