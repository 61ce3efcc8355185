package httpinterceptors

import app.torvania.support.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor: logs each call as the app made it, once, with the final answer's code and the
 * whole time it took.
 */
class ApplicationLevelInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNanos = System.nanoTime()
        Logger.debug("Calling ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // nanoTime is not affected by wall clock changes. Dividing by 1,000,000 turns nanoseconds
        // into milliseconds, e.g. 250,000,000 ns gives 250 ms. When proceed throws, this line is
        // not logged.
        Logger.debug("Call ${request.url} answered ${response.code} in ${(System.nanoTime() - startNanos) / 1_000_000} ms")
        return response
    }
}
