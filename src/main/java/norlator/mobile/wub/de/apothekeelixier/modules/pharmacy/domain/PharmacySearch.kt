/*
 * Holds one pharmacy search result as a Parcelable value, built either from a nullable
 * PharmacySearchEntity or from a DalreZo. Each nested type has a secondary constructor that maps
 * its matching entity part, turning every null into an empty string, false, an empty list, or a
 * fixed numeric fallback. The top-level entity constructor calls those nested constructors, so
 * null handling happens at each level. The computed properties then read the coordinates and
 * distance from the location's geoLocation.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class PharmacySearch(
    val customerNumber: String = "",
    val name: String = "",
    val code: String = "",
    val cooperationId: String = "",
    val homepage: String = "",
    val contact: Contact = Contact(),
    val location: PharmacySearchLocation = PharmacySearchLocation(),
    val pharmacistNames: List<String> = emptyList(),
    val hasAppSubscription: Boolean = false,
    val individualApp: IndividualAppInfo? = null
): Parcelable {

    /**
     * For example, a distance of 0.05 or the -1.0 that both secondary constructors can store gives
     * false, so a result needs a real positive distance of at least 0.1.
     */
    val hasDistance: Boolean get() = location.geoLocation != null && location.geoLocation.distance >= 0.1

    /**
     * The 360.0 used when geoLocation is null is the same value the GeoLocation entity constructor
     * stores for a missing coordinate.
     */
    val latitude: Double
        get() = location.geoLocation?.latitude ?: 360.0

    val longitude: Double
        get() = location.geoLocation?.longitude ?: 360.0

    @Parcelize
    data class PharmacySearchLocation(
        val address: Address = Address(),
        val geoLocation: GeoLocation? = null
    ) : Parcelable {
        /**
         * A non-null GeoLocation is created even when the entity or its geoLocation is null, so
         * results mapped this way never have a null geoLocation.
         */
        constructor(entity: PharmacySearchEntity.PharmacySearchLocationEntity?) : this(
            address = Address(entity?.address),
            geoLocation = GeoLocation(entity?.geoLocation)
        )
    }

    @Parcelize
    data class Address(
        val street: String = "",
        val postalCode: String = "",
        val city: String = "",
        val country: String = ""
    ) : Parcelable {
        constructor(entity: PharmacySearchEntity.Address?) : this(
            street = entity?.street ?: "",
            postalCode = entity?.postalCode ?: "",
            city = entity?.city ?: "",
            country = entity?.country ?: ""
        )
    }

    @Keep
    @Parcelize
    data class GeoLocation(
        val longitude: Double = 0.0,
        val latitude: Double = 0.0,
        val distance: Double = 0.0
    ) : Parcelable {
        /**
         * These fallbacks differ from the primary defaults of 0.0, so a GeoLocation built with no
         * entity holds 360.0, 360.0 and -1.0.
         */
        constructor(entity: PharmacySearchEntity.GeoLocationEntity?) : this(
            longitude = entity?.longitude ?: 360.0,
            latitude = entity?.latitude ?: 360.0,
            distance = entity?.distance ?: -1.0
        )
    }

    @Parcelize
    data class Contact(
        val phone: String = "",
        val email: String = "",
        val fax: String = ""
    ) : Parcelable {
        constructor(entity: PharmacySearchEntity.ContactEntity?) : this(
            phone = entity?.phone ?: "",
            email = entity?.email ?: "",
            fax = entity?.fax ?: ""
        )
    }

    /**
     * individualApp is set only when the entity has a non-null appId; otherwise it stays null.
     */
    constructor(entity: PharmacySearchEntity) : this(
        customerNumber = entity.customerNumber ?: "",
        name = entity.name ?: "",
        code = entity.code ?: "",
        cooperationId = entity.cooperationId ?: "",
        homepage = entity.homepage ?: "",
        contact = Contact(entity.contact),
        location = PharmacySearchLocation(entity.location),
        pharmacistNames = entity.pharmacistNames ?: emptyList(),
        hasAppSubscription = entity.hasAppSubscription ?: false,
        individualApp = entity.individualApp?.appId?.let { IndividualAppInfo(appId = it) }
    )

    /**
     * code and homepage keep their empty defaults, and individualApp stays null. The distance is
     * always -1.0, so hasDistance is false for every result built from a DalreZo.
     */
    constructor(dalreZo: DalreZo) : this(
        customerNumber = dalreZo.customerNumber,
        name = dalreZo.name,
        cooperationId = dalreZo.cooperation?.cooperationReferenceKey ?: "",
        contact = Contact(dalreZo.phone, dalreZo.email ?: "", dalreZo.fax ?: ""),
        location = PharmacySearchLocation(Address(dalreZo.street, dalreZo.postalCode, dalreZo.city, dalreZo.country), GeoLocation(dalreZo.location.longitude, dalreZo.location.latitude, -1.0)),
        pharmacistNames = dalreZo.pharmacistNames,
        hasAppSubscription = dalreZo.hasSubscription
    )
}
