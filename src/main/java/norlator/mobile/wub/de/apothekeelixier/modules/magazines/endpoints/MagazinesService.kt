/*
 * Retrofit endpoint that loads print magazines for one customer number, placed in the URL path,
 * with the color sent as a query parameter.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazinesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MagazinesService {

    @GET("pharmacies/{customerNumber}/printMagazines")
    fun getMagazines(
        @Path("customerNumber") customerNumber: String,
        @Query("color") buttonColor: String
    ): Single<MagazinesResponse>
}
