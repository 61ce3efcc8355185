/*
 * Bundles a searched pharmacy with its app status into one parcelable value. The secondary
 * constructor flattens a PharmacySearch and derives the address line and the subscription flag.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.latLng

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PharmacySearchDetails(
    val name: String,
    val formattedAddress: String,
    val pharmacyContact: PharmacySearch.Contact,
    val homepage: String,
    val appState: PharmacyAppState,
    val location: LatLng,
    val hasSubscription: Boolean,
    val cooperationId: String
) : Parcelable {

    /**
     * Joins street, postal code and city with single spaces, e.g. "Main St 1", "12345", "Berlin"
     * gives "Main St 1 12345 Berlin". hasSubscription is false only for NoSubscription and true
     * for the other two states.
     */
    constructor(
        pharmacySearch: PharmacySearch,
        pharmacyAppState: PharmacyAppState
    ) : this(
        pharmacySearch.name,
        pharmacySearch.location.address.street + " " + pharmacySearch.location.address.postalCode + " " + pharmacySearch.location.address.city,
        pharmacySearch.contact,
        pharmacySearch.homepage,
        pharmacyAppState,
        pharmacySearch.latLng,
        pharmacyAppState !is PharmacyAppState.NoSubscription,
        pharmacySearch.cooperationId
    )

    val latitude: Double
        get() = location.latitude

    val longitude: Double
        get() = location.longitude
}
