/*
 * Puts the SyncTask token on every request, fetching a token first if none is stored. After a 401
 * it retries once if a re-sync succeeds. auth wraps the suspend sync call in runBlocking, so the
 * interceptor's thread waits for it to finish.
 */
package app.interceptors

import app.errors.reportError
import app.sync.contract.SyncTask
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenStore: SyncTask,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // An empty token means none has been fetched yet.
        if (tokenStore.getToken().isEmpty()) {
            auth()
        }

        request.header(HEADER_AUTHORIZATION, tokenStore.getToken())

        val response = chain.proceed(request.build())
        // On 401 re-authorize and, if that worked, retry once with the new token
        if (response.code == 401) {
            val isAuthorized = auth()
            if (isAuthorized) {
                // The first response is closed before the retry, so its body is not left open.
                response.close()
                request.header(HEADER_AUTHORIZATION, tokenStore.getToken())
                return chain.proceed(request.build())
            }
        }

        return response
    }

    /**
     * Returns false instead of throwing when sync fails, and reports the error. The request still
     * proceeds with whatever token is stored.
     */
    private fun auth(): Boolean {
        var isAuthorized = false
        runBlocking {
            try {
                tokenStore.sync()
                isAuthorized = true
            } catch (e: Exception) {
                isAuthorized = false
                e.reportError(true)
            }
        }
        return isAuthorized
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "authorization"
    }
}
