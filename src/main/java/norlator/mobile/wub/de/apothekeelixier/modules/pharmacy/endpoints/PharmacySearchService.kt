/*
 * Declares the Retrofit endpoints for looking up pharmacies. Four of them query the same
 * pharmacies path, by location, name, postal code or code, and each yields one
 * PharmacySearchResponseEntity. A fifth fetches a single DalreZoResponse by customer number. Every
 * call returns a Single that emits one parsed body or an error.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZoResponse
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponseEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PharmacySearchService {

    /**
     * Retrofit repeats the cooperationId parameter once per list element, and an empty list adds
     * none.
     */
    @GET("pharmacies")
    fun getPharmaciesByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
        @Query("cooperationId") referenceKeys: List<String>
    ): Single<PharmacySearchResponseEntity>

    @GET("pharmacies")
    fun getPharmaciesByName(
        @Query("name") name: String,
        @Query("cooperationId") referenceKeys: List<String>
    ): Single<PharmacySearchResponseEntity>

    @GET("pharmacies")
    fun getPharmaciesByPostalCode(
        @Query("postalCode") postalCode: String,
        @Query("cooperationId") referenceKeys: List<String>
    ): Single<PharmacySearchResponseEntity>

    @GET("pharmacies")
    fun getPharmaciesByCode(
        @Query("code") code: String
    ): Single<PharmacySearchResponseEntity>

    @GET("pharmacies/{customerNumber}")
    fun getDalreZo(
        @Path("customerNumber") customerNumber: String
    ): Single<DalreZoResponse>
}
