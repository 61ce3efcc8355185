/*
 * Cached pharmacy-location data as a Moshi-serialisable wrapper around a pharmacy list, which
 * defaults to empty when the key is absent from JSON.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsResponse

/**
 * For local caching of Pharmacy Locations data
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalStorageData(
    @Json(name = "pharmacies")
    val pharmacies: List<LocalStoragePharmacy> = emptyList()
) {
    /**
     * Converts every response location, in order, into its cached form.
     */
    constructor(response: PharmacyLocationsResponse) : this(response.pharmacyLocations.map(::LocalStoragePharmacy))
}
