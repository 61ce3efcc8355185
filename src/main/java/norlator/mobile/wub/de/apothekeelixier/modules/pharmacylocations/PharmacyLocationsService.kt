/*
 * Fetches pharmacy locations for the given cooperation ids in one response, and Retrofit adds one
 * cooperationId parameter per list entry.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface PharmacyLocationsService {

    @Streaming
    @GET("pharmacies/locations")
    fun getPharmaciesLocations(@Query("cooperationId") referenceKeys: List<String>):
            Single<PharmacyLocationsResponse>
}
