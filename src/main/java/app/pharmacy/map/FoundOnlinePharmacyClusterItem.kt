/*
 * Adapts a PharmacySearch result into a cluster item, taking its position from the latitude and
 * longitude, its title from the name and its snippet from the customer number. Equality and the
 * hash code rest entirely on the wrapped search result.
 */
package app.pharmacy.map

import com.google.android.gms.maps.model.LatLng

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.SubscriptionInfo

/**
 * Pharmacy Item for usage with a cluster manager. It is derived from [PharmacySearch]
 * and is easily added from [PharmacySearch]
 */
class FoundOnlinePharmacyClusterItem(val pharmacySearch: PharmacySearch) : PharmacyClusterItem(),
    SubscriptionInfo {
    override fun getPosition() = LatLng(pharmacySearch.latitude, pharmacySearch.longitude)

    override fun getTitle() = pharmacySearch.name

    override fun getSnippet() = pharmacySearch.customerNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoundOnlinePharmacyClusterItem) return false

        if (pharmacySearch != other.pharmacySearch) return false

        return true
    }

    override fun hashCode(): Int {
        return pharmacySearch.hashCode()
    }

    /**
     * The flag is copied once at construction, so hasSubscription keeps this value whatever the
     * wrapped object reports later.
     */
    private val hasAppSubscription = pharmacySearch.hasAppSubscription
    override val hasSubscription: Boolean
        get() = hasAppSubscription

    override fun toString(): String {
        return "FoundOnlinePharmacyClusterItem(pharmacySearch=$pharmacySearch)"
    }

}
