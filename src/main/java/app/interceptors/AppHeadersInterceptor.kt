/*
 * Acts as an OkHttp interceptor that copies the incoming request, adds fixed header values and
 * forwards the rebuilt request. The cookies come from the shared CookieSource that
 * CookieSaveInterceptor fills.
 */
package app.interceptors

import cookies.CookieSource
import okhttp3.Interceptor
import okhttp3.Response

// Adds the app identification headers and the stored cookies to every request
class AppHeadersInterceptor(
    private val cookieStore: CookieSource,
) : Interceptor {

    private val appId = "Fonts"
    private val platform = "Android"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("onelight-app-id", appId)
            .addHeader("onelight-platform", platform)
            .addHeader("content-type", "application/json")

        // Each stored cookie becomes its own "cookie" header, and a null list adds none.
        cookieStore.getCookies()?.forEach { cookie -> 
            request.addHeader("cookie", cookie)
        }

        return chain.proceed(request.build())
    }
}
