package io.selvimex.android.userinfo.data.api

import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.android.purchases.data.entities.api.PurchaseRequest
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2

internal interface UserInfoApi {

    /**
     * Returns no data, so callers learn only whether the call completed.
     */
    @o_2("user/info")
    suspend fun userInfo(@a_2 body: UserInfoRequest)

    /**
     * The purchase calls of PurchasesApi, on this same client: the purchase event uses p_2 while
     * receipt uses o_2, and neither returns a value.
     */
    @p_2("metrics/purchase/event")
    suspend fun purchase(@a_2 body: PurchaseRequest)

    @o_2("receipt")
    suspend fun receipt(@a_2 body: ReceiptRequest)
}
