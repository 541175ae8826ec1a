package io.selvimex.android.auth.data.api

import ei.i_2
import ei.o_2
import io.selvimex.android.auth.data.entities.AuthResponse

internal interface AuthApi {

    /**
     * Takes only the device id; the response holds the access token and numeric user id.
     */
    @o_2("auth/device")
    suspend fun auth(@i_2("onelight-device-id") deviceId: String): AuthResponse
}
