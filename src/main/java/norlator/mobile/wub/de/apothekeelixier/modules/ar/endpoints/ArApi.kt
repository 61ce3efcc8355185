package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import io.reactivex.Single
import retrofit2.http.GET

/**
 * The path is relative, so it resolves against the base URL of whichever Retrofit instance creates
 * this API.
 */
interface ArApi {

    /**
     * This endpoint returns the AR markers configuration.
     */
    @GET("ar/markers")
    fun getArConfig(): Single<ArConfig>
}
