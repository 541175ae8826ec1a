/*
 * Declares a Retrofit suspend call that posts the device ID as a header and decodes an
 * AuthResponse.
 */
package io.selvimex.android.auth.data.api

import io.selvimex.android.auth.data.entities.AuthResponse
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthApi {

    @POST("auth/device")
    suspend fun auth(@Header("onelight-device-id") deviceId: String): AuthResponse
}
