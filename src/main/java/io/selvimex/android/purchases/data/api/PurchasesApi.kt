package io.selvimex.android.purchases.data.api

import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2

internal interface PurchasesApi {

    /**
     * Uses p_2 while receipt uses o_2, and neither call returns a value.
     */
    @p_2("metrics/purchase/event")
    suspend fun purchase(@a_2 body: PurchaseRequest)

    @o_2("receipt")
    suspend fun receipt(@a_2 body: ReceiptRequest)
}
