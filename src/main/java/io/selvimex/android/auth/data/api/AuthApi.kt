package io.selvimex.android.auth.data.api

import io.selvimex.android.auth.data.entities.AuthResponse
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

internal interface AuthApi {

    /**
     * Takes only the device id; the response holds the access token and numeric user id.
     */
    @o_2("auth/device")
    suspend fun auth(@i_2("onelight-device-id") deviceId: String): AuthResponse
}
