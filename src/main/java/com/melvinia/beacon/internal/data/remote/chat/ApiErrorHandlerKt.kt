/*
 * Returns Unit for status 204 or the non-null body when info.d() holds; anything else, a null body
 * included, throws ChatApiThrowable carrying ApiErrorHandler's error.
 */
package com.melvinia.beacon.internal.data.remote.chat

import bi.M_2

@Throws(ChatApiThrowable::class)
internal fun <T : Any> M_2<T?>.getOrThrow(): T {
    val info = this.a
    if (info.d()) {
        if (info.d == 204) {
            @Suppress("UNCHECKED_CAST") // a 204 No Content response carries no body
            return Unit as T
        }

        this.b?.let { body -> return body }
    }

    val apiError = ApiErrorHandler.parseError(this)
    throw ChatApiThrowable(apiError)
}
