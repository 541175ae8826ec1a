package io.selvimex.android.userinfo.data.api

import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface UserInfoApi {

    /**
     * Returns no data, so callers learn only whether the call completed.
     */
    @POST("user/info")
    suspend fun userInfo(@Body body: UserInfoRequest)

    /**
     * The purchase calls of PurchasesApi, on this same client: the purchase event uses PUT while
     * receipt uses POST, and neither returns a value.
     */
    @PUT("metrics/purchase/event")
    suspend fun purchase(@Body body: PurchaseRequest)

    @POST("receipt")
    suspend fun receipt(@Body body: ReceiptRequest)
}
