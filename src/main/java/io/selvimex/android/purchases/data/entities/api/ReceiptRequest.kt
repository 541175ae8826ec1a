/*
 * Request body for a receipt, flagging whether the product is a subscription.
 */
package io.selvimex.android.purchases.data.entities.api

internal data class ReceiptRequest(
        val receipt: String,
        val packageName: String,
        val productId: String,
        val subscription: Boolean
)
