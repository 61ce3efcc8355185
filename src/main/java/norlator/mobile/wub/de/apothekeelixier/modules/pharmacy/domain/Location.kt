package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * Geographic position of a pharmacy.
 */
@Parcelize
data class Location(
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "longitude") val longitude: Double = 0.0
) : Parcelable {

    /**
     * Copies the entity's coordinates unchanged; an entity at exactly (0, 0) then counts as not
     * real in isRealLocation.
     */
    constructor(geoLocation: DalreZoEntity.GeoLocationEntity) : this(
        latitude = geoLocation.latitude,
        longitude = geoLocation.longitude
    )

    /** True unless the position is the unset default (0, 0). */
    fun isRealLocation(): Boolean = latitude != 0.0 || longitude != 0.0

    /** The position as an Android location from [provider]. */
    fun toAndroidLocation(provider: String): android.location.Location =
        android.location.Location(provider).also {
            // Only latitude and longitude are set; time, accuracy and bearing keep the Android
            // defaults.
            it.latitude = latitude
            it.longitude = longitude
        }
}
