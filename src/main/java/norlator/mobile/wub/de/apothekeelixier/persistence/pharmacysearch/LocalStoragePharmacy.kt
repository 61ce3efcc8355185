/*
 * Cached form of one pharmacy: its id, coordinates and avo flag, stored under JSON keys "id",
 * "lat", "long" and "avo", with defaults for any missing field.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocation

/**
 * For local caching of Pharmacy Locations data
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalStoragePharmacy(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "long")
    val long: Double = 0.0,
    @Json(name = "avo")
    val isAvo:Boolean = false
) {
    /**
     * Copies the four fields one to one from a PharmacyLocation.
     */
    constructor(pharmacyLocation: PharmacyLocation): this(
        id = pharmacyLocation.id,
        lat = pharmacyLocation.lat,
        long = pharmacyLocation.long,
        isAvo = pharmacyLocation.isAvo
    )
}
