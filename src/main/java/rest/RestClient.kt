package rest

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit in the form the DI builds it: the builder's client and converter factories are set as
 * fields. The system property [BASE_URL_PROPERTY], when set, replaces the base URL, so a host can
 * point the app at another server without a code change.
 */
class RestClient(private val retrofit: Retrofit) {
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    class Builder {
        @JvmField var client: OkHttpClient? = null
        @JvmField val converterFactories = mutableListOf<Converter.Factory>()
        private var baseUrl = ""

        fun baseUrl(url: String) = apply { baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: url }

        fun build() = RestClient(Retrofit.Builder().client(client!!).baseUrl(baseUrl)
            .apply { converterFactories.forEach { addConverterFactory(it) } }.build())
    }

    companion object {
        const val BASE_URL_PROPERTY = "api.base.url"
    }
}
