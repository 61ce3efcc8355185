package httpextras

import okhttp3.Interceptor
import okhttp3.Response
import retrofit.ApiNetworkException
import retrofit.UnsupportedApiException
import java.io.IOException

/**
 * Turns the failures of a data API call into the app's own: a server that cannot be reached into
 * [ApiNetworkException] (the callers fall back on what they stored), an interface that the server no
 * longer serves (410 Gone) into [UnsupportedApiException] (the app must be updated).
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            // Only IOException becomes ApiNetworkException; other exceptions pass through
            // unchanged.
            throw ApiNetworkException(e)
        }
        if (response.code == 410) {
            // The 410 response is closed before throwing. Nobody else receives it, so otherwise
            // its body and connection would stay open.
            response.close()
            throw UnsupportedApiException()
        }
        return response
    }
}
