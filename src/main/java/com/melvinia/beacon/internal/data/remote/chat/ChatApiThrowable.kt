/*
 * Wraps an ErrorApi in a Throwable, exposing one boolean getter per HTTP status it distinguishes.
 */
package com.melvinia.beacon.internal.data.remote.chat

internal class ChatApiThrowable(
    val error: ErrorApi,
) : Throwable() {
    val isBadRequest get() = error.status == 400
    val isConflict get() = error.status == 409
    val isForbidden get() = error.status == 403
    val isMissing get() = error.status == 404
    val isServer get() = error.status == 500
    val isTooManyRequests get() = error.status == 429
    val isUnauthorized get() = error.status == 401
    val isUnknown get() = error.status == 0
    val isUnprocessableEntityError get() = error.status == 422

    /**
     * No message is passed to Throwable(), so message is null and this override is where the
     * error's text appears.
     */
    override fun toString(): String {
        return "##### $error #####"
    }
}
