/*
 * Wraps a downloaded DalreZo as a cluster item: its position comes from the location coordinates,
 * its title from the name and its snippet from the customer number.
 */
package app.pharmacy.map

import com.google.android.gms.maps.model.LatLng

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.SubscriptionInfo

/**
 * Pharmacy Item for usage with a cluster manager. It is derived from downloaded [DalreZo]
 * to be easily added from [DalreZo]
 */
class DalreZoClusterItem(val details: DalreZo) :
    PharmacyClusterItem(), SubscriptionInfo {
    override fun getPosition() = LatLng(details.location.latitude, details.location.longitude)

    override fun getTitle() = details.name

    override fun getSnippet() = details.customerNumber

    /**
     * The flag is read from the wrapped object on each access and is never cached.
     */
    override val hasSubscription: Boolean
        get() = details.hasSubscription

    /**
     * Equality and hash both rest only on the wrapped details, so two wrappers of equal objects
     * count as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalreZoClusterItem) return false

        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return "DownloadedDalreZoClusterItem(details=$details)"
    }


}
