package io.selvimex.android.purchases.data.api

import ei.a_2
import ei.o_2
import ei.p_2
import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest

internal interface PurchasesApi {

    /**
     * Uses p_2 while receipt uses o_2, and neither call returns a value.
     */
    @p_2("metrics/purchase/event")
    suspend fun purchase(@a_2 body: PurchaseRequest)

    @o_2("receipt")
    suspend fun receipt(@a_2 body: ReceiptRequest)
}
