package io.selvimex.android.api.data.entities.userinfo

/**
 * The body of `user/info`: what UserInfoRepositoryImpl knows of the device and app.
 */
data class UserInfoRequest(
    val language: String?,
    val countryCode: String?,
    val ipAddress: String?,
    val build: String?,
    val appVersion: String?,
    val pushToken: String?,
    val sessionId: String?,
    val fontVersion: String?,
    val timeZone: String?,
)
