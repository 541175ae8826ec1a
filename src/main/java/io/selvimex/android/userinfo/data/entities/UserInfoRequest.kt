/*
 * User info request body in which every field is nullable; only attributionToken and idfv default
 * to null, so callers may leave them out.
 */
package io.selvimex.android.userinfo.data.entities

internal data class UserInfoRequest(
        val adjustDeviceId: String?,
        val appMetricaDeviceId: String?,
        val attributionToken: String? = null,
        val build: String?,
        val facebookUserId: String?,
        val idfa: String?,
        val idfv: String? = null,
        val ip: String?,
        val locale: String?,
        val timeZone: String?,
        val version: String?,
)
