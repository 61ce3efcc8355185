package httpextras

import app.torvania.support.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request of the data API with its headers, and the answer's code.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.debug("${request.method} ${request.url} ${request.headers.names()}")
        return chain.proceed(request).also { Logger.debug("${it.code} ${request.url}") }
    }
}
