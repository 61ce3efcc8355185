/*
 * Sends the upper-cased client headers plus a format header fixed to LANDSCAPE.
 */
package app.di.network

import javax.inject.Inject

class FormatHeaderInterceptor : HeaderInterceptor {
    private val headersInterceptor: UpperCaseHeaderInterceptor

    @Inject
    constructor(mandatoryV4ParamsInterceptor: UpperCaseHeaderInterceptor) {
        this.headersInterceptor = mandatoryV4ParamsInterceptor
    }

    override fun getHeaders(): Map<String, String> {
        // The result is copied into a mutable map so the extra key can be added without changing
        // the wrapped interceptor's result.
        val headers = headersInterceptor.getHeaders().toMutableMap()
        headers["format"] = "LANDSCAPE"
        return headers.toMap()
    }
}
