package app.di.network

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request of a client with the API's user and key (HTTP basic authentication).
 */
abstract class BaseCredentials(
    private val user: String,
    private val apiKey: String
) : Interceptor {

    /**
     * Sends a copy of the request with "Basic " plus Base64 of "user:apiKey", replacing any
     * Authorization header already set.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()
            .newBuilder()
            .header("Authorization", Credentials.basic(user, apiKey))
            .build()
            .let(chain::proceed)
}
