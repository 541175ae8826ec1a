/*
 * Lets each request through, then saves any set-cookie values from the response into the shared
 * CookieSource, which AppHeadersInterceptor reads for later requests.
 */
package app.interceptors

import cookies.CookieSource
import okhttp3.Interceptor
import okhttp3.Response

class CookieSaveInterceptor(
    private val cookieStore: CookieSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val cookies = originalResponse.headers.values(HEADER_COOKIE)

        // A response without cookies leaves the stored cookies unchanged.
        if (cookies.isNotEmpty()) {
            cookieStore.setCookies(cookies)
        }

        return originalResponse
    }

    companion object {
        private const val HEADER_COOKIE = "set-cookie"
    }
}
