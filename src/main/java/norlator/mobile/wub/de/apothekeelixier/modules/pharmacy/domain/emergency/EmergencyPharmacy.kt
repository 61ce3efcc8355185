package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * name, contact and location fall back to defaults when missing from the JSON. emergencyService
 * has no default, so it must always be supplied.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmergencyPharmacy(
        @Json(name = "name") val name: String = "",
        @Json(name = "contact") val contact: Contact = Contact(),
        @Json(name = "location") val location: Location = Location(),
        @Json(name = "emergencyService") val emergencyService: EmergencyService
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Contact(
            @Json(name = "phone") val phone: String = "",
            @Json(name = "email") val email: String = "",
            @Json(name = "homepage") val homepage: String = ""
    ) : Parcelable

    /**
     * geoLocation is written with its full package name because this nested Location hides the
     * domain Location. distance defaults to -1.0 when absent, which keeps a real zero distance
     * distinct from a missing one.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
            @Json(name = "address") val address: Address = Address(),
            @Json(name = "geoLocation") val geoLocation: norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.Location? = null,
            @Json(name = "distance") val distance: Double = -1.0
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Address(
            @Json(name = "street") val street: String = "",
            @Json(name = "postalCode") val postalCode: String? = null,
            @Json(name = "city") val city: String? = null,
            @Json(name = "country") val country: String? = null
    ) : Parcelable

    @Parcelize
    data class EmergencyService(
            @Json(name = "startDate") val startDate: Date,
            @Json(name = "endDate") val endDate: Date
    ) : Parcelable

    companion object {

        /**
         * Both service dates are set to the moment of conversion, so the window starts and ends at
         * the same instant. A null email becomes "" because Contact.email is non-null. geoLocation
         * is never null on this path.
         */
        fun from(pharmacy: DalreZo) = EmergencyPharmacy(
                name = pharmacy.name,
                contact = EmergencyPharmacy.Contact(
                        phone = pharmacy.phone,
                        email = pharmacy.email ?: "",
                        homepage = pharmacy.homepage
                ),
                location = EmergencyPharmacy.Location(
                        address = EmergencyPharmacy.Address(
                                street = pharmacy.street,
                                postalCode = pharmacy.postalCode,
                                city = pharmacy.city,
                                country = pharmacy.country
                        ),
                        geoLocation = norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.Location(
                                longitude = pharmacy.location.longitude,
                                latitude = pharmacy.location.latitude
                        )
                ),
                emergencyService = EmergencyPharmacy.EmergencyService(
                        startDate = Date(),
                        endDate = Date()
                )
        )

    }
}

/**
 * Converts the pharmacy Location to LatLng type
 */
public val EmergencyPharmacy.latLngLocation: LatLng
    get() = LatLng(
        location.geoLocation?.latitude ?: .0, location.geoLocation?.longitude ?: .0)
