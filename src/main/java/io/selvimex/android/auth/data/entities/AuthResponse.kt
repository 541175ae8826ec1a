/*
 * Decoded body of the device auth call: an access token and an integer user ID.
 */
package io.selvimex.android.auth.data.entities

internal data class AuthResponse(
        val onelightAccessToken: String,
        val onelightUserId: Int,
)
