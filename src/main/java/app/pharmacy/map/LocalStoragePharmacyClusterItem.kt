/*
 * Presents a locally stored pharmacy as a cluster item placed at its stored lat and long, with its
 * id as the snippet and an empty title every time.
 */
package app.pharmacy.map

import com.google.android.gms.maps.model.LatLng

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.SubscriptionInfo
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStoragePharmacy

class LocalStoragePharmacyClusterItem(val pharmacy: LocalStoragePharmacy) : PharmacyClusterItem(),
    SubscriptionInfo {
    override fun getPosition(): LatLng {
        return LatLng(pharmacy.lat, pharmacy.long)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return pharmacy.id

    }

    /**
     * Equality and the hash code rest only on the stored pharmacy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalStoragePharmacyClusterItem) return false

        if (pharmacy != other.pharmacy) return false

        return true
    }

    override fun hashCode(): Int {
        return pharmacy.hashCode()
    }

    /**
     * isAvo is read once at construction and serves as hasSubscription from then on.
     */
    private val avo = pharmacy.isAvo
    override val hasSubscription: Boolean
        get() = avo

    override fun toString(): String {
        return "LocalStoragePharmacyClusterItem(pharmacy=$pharmacy)"
    }

}
