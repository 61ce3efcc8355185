/*
 * Models one pharmacy from a search response, read from JSON by Moshi's generated adapters and
 * passed between Android components as a Parcelable. The nested types hold contact, address and
 * coordinate data, and the outer class flattens the coordinates into two getters that fall back to
 * a marker value.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.ForceStringToDouble
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor property is nullable with no default, so a key missing from the JSON leaves
 * that property null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class PharmacySearchEntity(
    @Json(name = "customerNumber")
    val customerNumber: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "cooperationId")
    val cooperationId: String?,
    @Json(name = "homepage")
    val homepage: String?,
    @Json(name = "contact")
    val contact: ContactEntity?,
    @Json(name = "location")
    val location: PharmacySearchLocationEntity?,
    @Json(name = "pharmacistNames")
    val pharmacistNames: List<String>?,
    @Json(name = "hasAppSubscription")
    val hasAppSubscription: Boolean?,
    @Json(name = "individualApp")
    val individualApp: IndividualAppInfoEntity?
) : Parcelable {

    // 360.0 is returned when no coordinate is known
    val latitude: Double
        get() = location?.geoLocation?.latitude ?: 360.0

    /**
     * Like latitude, it falls back when location, geoLocation or the value itself is null; 360.0
     * lies outside the valid longitude range of -180 to 180.
     */
    val longitude: Double
        get() = location?.geoLocation?.longitude ?: 360.0

    /**
     * The empty-string defaults apply only when a key is absent; an explicit JSON null still
     * yields null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ContactEntity(
        @Json(name = "phone")
        val phone: String? = "",
        @Json(name = "email")
        val email: String? = "",
        @Json(name = "fax")
        val fax: String? = ""
    ) : Parcelable

    /**
     * An absent geoLocation defaults to null, which makes both outer getters return 360.0.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PharmacySearchLocationEntity(
        @Json(name = "address")
        val address: Address? = Address(),
        @Json(name = "geoLocation")
        val geoLocation: GeoLocationEntity? = null
    ) : Parcelable

    /**
     * An object present without a latitude key gets 0.0, not 360.0, so only a null value triggers
     * the outer fallback.
     */
    @Parcelize
    @Keep
    @JsonClass(generateAdapter = true)
    data class GeoLocationEntity(
        @ForceStringToDouble
        @Json(name = "longitude")
        val longitude: Double? = 0.0,
        @ForceStringToDouble
        @Json(name = "latitude")
        val latitude: Double? = 0.0,
        @ForceStringToDouble
        @Json(name = "distance")
        val distance: Double? = 0.0
    ) : Parcelable

    /**
     * Each part defaults to an empty string when its key is absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "street")
        val street: String? = "",
        @Json(name = "postalCode")
        val postalCode: String? = "",
        @Json(name = "city")
        val city: String? = "",
        @Json(name = "country")
        val country: String? = ""
    ) : Parcelable
}
