/*
 * Declares Retrofit calls that fetch a pharmacy's imprint and privacy content. Each puts the
 * customer number into the URL path and returns a Single that emits one parsed response or an
 * error.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.simple.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.simple.domain.ImprintResponse
import norlator.mobile.wub.de.apothekeelixier.modules.simple.domain.PrivacyResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit REST Service for static content
 */
interface SimpleContentService {

    /**
     * Both headers are sent with every imprint request.
     */
    @GET("pharmacies/{customerNumber}/imprint")
    @Headers("Accept: application/json", "UrlSchema: https")
    fun getImprint(@Path("customerNumber") customerNumber: String): Single<ImprintResponse>

    /**
     * Same path shape and headers as the imprint call.
     */
    @GET("pharmacies/{customerNumber}/privacy")
    @Headers("Accept: application/json", "UrlSchema: https")
    fun getPrivacy(@Path("customerNumber") customerNumber: String): Single<PrivacyResponse>
}
