package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DalreZo(
    val customerNumber: String,
    val name: String,
    val street: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val profession: String?,
    val phone: String,
    val fax: String?,
    val email: String?,
    val homepage: String,
    val location: Location,
    val pharmacistNames: List<String>,
    val openingHours: OpeningHours,
    val appConfig: PharmacyAppConfig,
    val cooperation: Cooperation?,
    val timeCreated: Long = 0L,

    @Deprecated(
        "Old logic to resolve hasSubscription. Deprecated with Data Api v4, should be removed by 9.3 with WUB-29329"
    )
    val subscriberInfo: String? = null,

    val hasSubscription: Boolean
) : Parcelable {

    /**
     * Flattens the entity's nested address, contact and homepage values into plain fields and
     * wraps its geolocation, opening hours and app config in domain types; cooperation is always
     * non-null here, timeCreated is stamped with the current wall-clock time, and subscriberInfo
     * is empty rather than null.
     */
    constructor(
        entity: DalreZoEntity
    ) : this(
        customerNumber = entity.customerNumber,
        name = entity.name,
        street = entity.location.address.street,
        postalCode = entity.location.address.postalCode,
        city = entity.location.address.city,
        country = entity.location.address.country,
        profession = entity.profession,
        phone = entity.contact.phone,
        fax = entity.contact.fax,
        email = entity.contact.email,
        homepage = entity.appConfig.homepage.url,
        location = Location(entity.location.geoLocation),
        pharmacistNames = entity.pharmacistNames,
        openingHours = OpeningHours(entity.openingHours),
        appConfig = PharmacyAppConfig(entity.appConfig),
        cooperation = Cooperation(entity.cooperationId, ""),

        timeCreated = System.currentTimeMillis(),
        subscriberInfo = "",
        hasSubscription = entity.hasAppSubscription
    )

    /**
     * Two-line address without country, e.g. "Main St 1\n12345 Berlin".
     */
    val addressString get() = "$street\n$postalCode $city"
}
