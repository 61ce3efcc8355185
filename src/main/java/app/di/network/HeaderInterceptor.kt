package app.di.network

import okhttp3.Interceptor
import re.v_2

abstract class HeaderInterceptor : Interceptor {

    abstract fun getHeaders(): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): v_2 {
        val initialRequest = chain.request()
        var headers = initialRequest.k().k()
        getHeaders().forEach { (key: String, value: String) -> headers = headers.b(key, value) }
        val headersToAdd = headers.c()
        val modifiedRequest = initialRequest.i().q(headersToAdd).b()
        return chain.proceed(modifiedRequest)
    }
}
