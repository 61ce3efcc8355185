/*
 * Retrofit endpoint that lists emergency pharmacies for a given date as JSON. It searches either
 * around a place or around coordinates, each with a radius and a result limit.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacySearchResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EmergencyPharmacySearchService {

    /**
     * The zipCode argument is sent under the query name city.
     */
    @GET("emergencyPharmacies")
    @Headers("Accept: application/json")
    Single<EmergencyPharmacySearchResult> getEmergencyPharmacyList(@Query("city") String zipCode, @Query("date") String date, @Query("radius") int searchRadius, @Query("limit") int pharmacyCount);

    /**
     * This overload sends latitude and longitude instead of a place, with the same path, date,
     * radius and limit.
     */
    @GET("emergencyPharmacies")
    @Headers("Accept: application/json")
    Single<EmergencyPharmacySearchResult> getEmergencyPharmacyList(@Query("latitude") double userLatitude, @Query("longitude") double userLongitude, @Query("date") String date, @Query("radius") int searchRadius, @Query("limit") int pharmacyCount);

}
