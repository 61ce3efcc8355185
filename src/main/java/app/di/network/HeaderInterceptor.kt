/*
 * Base OkHttp interceptor that appends the headers from its subclass to each outgoing request
 * before passing it on.
 */
package app.di.network

import okhttp3.Interceptor
import okhttp3.Response

abstract class HeaderInterceptor : Interceptor {

    abstract fun getHeaders(): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        var headers = initialRequest.headers.newBuilder()
        // add keeps any header already present under the same name, so duplicate names are
        // appended rather than replaced.
        getHeaders().forEach { (key: String, value: String) -> headers = headers.add(key, value) }
        val headersToAdd = headers.build()
        val modifiedRequest = initialRequest.newBuilder().headers(headersToAdd).build()
        return chain.proceed(modifiedRequest)
    }
}
