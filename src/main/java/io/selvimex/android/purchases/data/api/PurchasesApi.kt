package io.selvimex.android.purchases.data.api

import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface PurchasesApi {

    /**
     * Uses PUT while receipt uses POST, and neither call returns a value.
     */
    @PUT("metrics/purchase/event")
    suspend fun purchase(@Body body: PurchaseRequest)

    @POST("receipt")
    suspend fun receipt(@Body body: ReceiptRequest)
}
