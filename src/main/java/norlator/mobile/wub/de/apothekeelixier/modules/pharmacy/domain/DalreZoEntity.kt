/*
 * Models one pharmacy record as Moshi reads it from JSON, together with the feature switches for
 * that pharmacy. Most properties have defaults, so missing keys become empty strings, false flags,
 * empty lists or default sub-objects rather than nulls. DalreZoEntity holds the contact, location,
 * opening hours and appConfig parts. The nested types are Parcelable, so they can be put into
 * Android bundles; the top-level class is not. AppConfigEntity gathers per-feature flags, and most
 * of them reuse small enabled, url or text holder types.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.ForceStringToDouble
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * chat is read here from the top-level "chat" key and separately inside appConfig, so the two
 * values can differ. Code that needs the chat URL must pick one of them.
 */
@JsonClass(generateAdapter = true)
data class DalreZoEntity(
    @Json(name = "customerNumber") val customerNumber: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "contact") val contact: ContactEntity = ContactEntity(),
    @Json(name = "location") val location: PharmacyLocationEntity = PharmacyLocationEntity(),
    @Json(name = "profession") val profession: String = "",
    @Json(name = "hasAppSubscription") val hasAppSubscription: Boolean = false,
    @Json(name = "pharmacistNames") val pharmacistNames: List<String> = emptyList(),
    @Json(name = "openingHours") val openingHours: OpeningHoursEntity = OpeningHoursEntity(),
    @Json(name = "cooperationId") val cooperationId: String = "",
    @Json(name = "appConfig") val appConfig: AppConfigEntity = AppConfigEntity(),
    @Json(name = "chat") val chat: UrlEntity = UrlEntity()
) {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ContactEntity(
        @Json(name = "phone") val phone: String = "",
        @Json(name = "email") val email: String = "",
        @Json(name = "fax") val fax: String = ""
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PharmacyLocationEntity(
        @Json(name = "address") val address: PharmacySearch.Address = PharmacySearch.Address(),
        @Json(name = "geoLocation") val geoLocation: GeoLocationEntity = GeoLocationEntity.NO_LOCATION
    ) : Parcelable


    /**
     * Coordinates default to WRONG_LOCATION instead of 0.0, because 0.0, 0.0 is a real place. A
     * record without coordinates therefore equals NO_LOCATION under data-class equality and can be
     * told apart from a real position.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class GeoLocationEntity(
        @Json(name = "longitude") @ForceStringToDouble val longitude: Double = WRONG_LOCATION,
        @Json(name = "latitude") @ForceStringToDouble val latitude: Double = WRONG_LOCATION
    ) : Parcelable {
        companion object {
            /**
             * 360.0 lies outside both valid ranges, latitude -90..90 and longitude -180..180, so
             * no real coordinate can carry this value.
             */
            private const val WRONG_LOCATION: Double = 360.0
            /**
             * Exposed as a static getter for Java callers. Comparing a location to NO_LOCATION
             * with == checks both coordinates, so it also matches any instance built with both
             * defaults.
             */
            @JvmStatic
            val NO_LOCATION = GeoLocationEntity()
        }
    }

    /**
     * Describes a weekly schedule as a list of days, each with its time slots, plus a list of
     * dates when the pharmacy is closed. Both lists are empty when the keys are missing.
     */
    @Keep
    @Parcelize
    data class OpeningHoursEntity(
        @Json(name = "openingHoursDuringWeek") val openingHoursDuringWeek: List<OpeningHoursDayEntity> = emptyList(),
        @Json(name = "closedDates") val closedDates: List<Date> = emptyList()
    ) : Parcelable {

        /**
         * day is null when the key is absent. The Kotlin name slots maps to the JSON key
         * "openTimes", so renaming the property does not change the wire format.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        @Parcelize
        data class OpeningHoursDayEntity(
            @Json(name = "day") val day: DayOfWeekEntity? = null,
            @Json(name = "openTimes") val slots: List<TimeSlotEntity> = emptyList()
        ) : Parcelable

        /**
         * start and end stay as the raw strings from JSON. They have no defaults and are non-null,
         * so Moshi's generated adapter rejects a slot that lacks either key.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        @Parcelize
        data class TimeSlotEntity(
            @Json(name = "start") val open: String,
            @Json(name = "end") val close: String
        ) : Parcelable
    }

    /**
     * When "appConfig" or any of its keys is missing, the matching feature falls back to its
     * default holder, with enabled set to false.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class AppConfigEntity(
        @Json(name = "leaflet") val leaflet: EnabledEntity = EnabledEntity(),
        @Json(name = "preorder") val preorder: PreorderEntity = PreorderEntity(),
        @Json(name = "alsaria") val alsaria: AlsaRiaEntity = AlsaRiaEntity(),
        @Json(name = "message") val message: MessageEntity = MessageEntity(),
        @Json(name = "homepage") val homepage: UrlEntity = UrlEntity(),
        @Json(name = "shop") val shop: UrlEntity = UrlEntity(),
        @Json(name = "chat") val chat: UrlEntity = UrlEntity(),
        @Json(name = "printMagazines") val printMagazines: PrintMagazinesEntity = PrintMagazinesEntity(),
        @Json(name = "facetime") val facetime: FaceTimeEntity = FaceTimeEntity(),
        @Json(name = "offers") val offers: EnabledEntity = EnabledEntity(),
        @Json(name = "openingHours") val openingHours: EnabledEntity = EnabledEntity(),
        @Json(name = "emergencyPharmacySearch") val emergencyPharmacySearch: EnabledEntity = EnabledEntity(),
        @Json(name = "interactionCheck") val interactionCheck: EnabledEntity = EnabledEntity(),
        @Json(name = "serviceCatalogItems") val serviceCatalogItems: EnabledEntity = EnabledEntity(),
        @Json(name = "library") val library: LibraryEntity = LibraryEntity(),
        @Json(name = "languageSelection") val languageSelection: EnabledEntity = EnabledEntity(),
        @Json(name = "pharmacyInfo") val pharmacyInfo: EnabledEntity = EnabledEntity(),
        @Json(name = "tracking") val tracking: EnabledEntity = EnabledEntity(),
        @Json(name = "preorderBranches") val preorderBranches: PerorderBranchesEntity = PerorderBranchesEntity(),
        @Json(name = "userInteractionBlockage") val userInteractionBlockage: EnabledEntity = EnabledEntity(),
        @Json(name = "email") val email: EnabledEntity = EnabledEntity(),
        @Json(name = "callback") val callback: EnabledEntity = EnabledEntity()
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class PreorderEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "preorderEmail") val preorderEmail: String = ""
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class AlsaRiaEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "reminderEnabled") val reminderEnabled: Boolean = false
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class MessageEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "text") val text: String = ""
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class PrintMagazinesEntity(
        @Json(name = "previewEnabled") val previewEnabled: Boolean = false,
        @Json(name = "reservationEnabled") val reservationEnabled: Boolean = false
    ) : Parcelable {
        /**
         * Derived, not part of the constructor, so Moshi and Parcelize neither read nor write it.
         * Example: previewEnabled false and reservationEnabled true give enabled true; only both
         * false gives false.
         */
        val enabled: Boolean
            get() = previewEnabled || reservationEnabled
    }

    /**
     * The enabled property is read from the JSON key "previewEnabled", not from "enabled" as in
     * the sibling entities.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class FaceTimeEntity(
        @Json(name = "previewEnabled") val enabled: Boolean = false,
        @Json(name = "contact") val contact: String = ""
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class LibraryEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "newsEnabled") val newsEnabled: Boolean = false,
        @Json(name = "adviceEnabled") val adviceEnabled: Boolean = false,
        @Json(name = "glossaryEnabled") val glossaryEnabled: Boolean = false,
        @Json(name = "healingPlantsEnabled") val healingPlantsEnabled: Boolean = false,
        @Json(name = "laboratoryValuesEnabled") val laboratoryValuesEnabled: Boolean = false
    ) : Parcelable

    /**
     * Each branch pairs a display name with its own customerNumber, which uses the same key as the
     * top-level pharmacy's customerNumber.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class PerorderBranchesEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "branches") val branches: List<SinglePerorderBrancheEntity> = emptyList()
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class SinglePerorderBrancheEntity(
        @Json(name = "name") val name: String = "",
        @Json(name = "customerNumber") val customerNumber: String = ""
    ) : Parcelable

    /**
     * Shared by homepage, shop and both chat fields. It holds a flag and a URL, and url is empty
     * when the key is absent, even if enabled is true.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Parcelize
    data class UrlEntity(
        @Json(name = "enabled") val enabled: Boolean = false,
        @Json(name = "url") val url: String = ""
    ) : Parcelable
}
