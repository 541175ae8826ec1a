/*
 * Holds the access token and user id from device authentication; @Keep stops code shrinking from
 * removing or renaming its members.
 */
package io.selvimex.android.api.data.entities.auth

import androidx.annotation.Keep

@Keep
data class AuthDeviceResponse(
	val onelightAccessToken: String,
	val onelightUserId: Int
)
