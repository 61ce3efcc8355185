package httpinterceptors

import app.torvania.support.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: logs each request as it goes over the wire (after redirects and retries) with the
 * answer's code and the time it took.
 */
class NetworkLevelInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNanos = System.nanoTime()
        // In a network interceptor chain.connection() names the connection in use. Each redirect
        // or retry is logged separately.
        Logger.debug("Sending ${request.method} ${request.url} on ${chain.connection()}")
        val response = chain.proceed(request)
        // When proceed throws, only the sending line above is logged.
        Logger.debug("Received ${response.code} for ${response.request.url} in ${(System.nanoTime() - startNanos) / 1_000_000} ms")
        return response
    }
}
