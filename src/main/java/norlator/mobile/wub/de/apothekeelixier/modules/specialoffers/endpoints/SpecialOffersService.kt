/*
 * Retrofit API that fetches one pharmacy's offers as an RxJava Single. The customer number is
 * placed into the URL path, and a JSON response is requested.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.SpecialOffersResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SpecialOffersService {

    @GET("pharmacies/{customerNumber}/offers")
    @Headers("Accept: application/json")
    fun getOffers(@Path(value = "customerNumber") customerNumber: String) : Single<SpecialOffersResponse>

}
