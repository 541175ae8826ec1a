/*
 * Turns a failed response into an ErrorApi: a fixed unknown error for a null response, otherwise
 * the parsed body if isValid holds, otherwise one built from info's d and c.
 */
package com.melvinia.beacon.internal.data.remote.chat

import C9.c_2
import bi.M_2
import oh.g_2

internal object ApiErrorHandler {
    private val unknownErrorApi = ErrorApi(0, "Unknown error")
    private val invalidErrorApi = ErrorApi(0, null)
    private val parser = c_2.b(ErrorApi::class.java)

    fun parseError(response: M_2<*>?): ErrorApi {
        if (response == null) return unknownErrorApi

        val info = response.a

        var safeApiError: ErrorApi? = null

        try {
            val body = response.c
            // A null body is parsed as "{}", so it still passes through the parser and the isValid
            // check.
            val bodyStr = if (body != null) {
                val source = body.e as g_2
                try {
                    val charSet = body.d()?.a(Ig.a_2.a) ?: Ig.a_2.a
                    source.a0(source.b, bh.b_2.s(source, charSet))
                } catch (c: Throwable) {
                    // Rethrowing hands the failure to the outer catch, which logs it and leaves
                    // the fallback in place.
                    d6.b_2.i(source, c)
                    throw c
                }
            } else {
                "{}"
            }

            val apiError = parser.a(bodyStr) ?: invalidErrorApi
            if (apiError.isValid) safeApiError = apiError
        } catch (e: Exception) {
            ii.a_2.a.t(e, "Error parsing the Api Error")
        }

        return safeApiError ?: ErrorApi(info.d, info.c)
    }
}
