package app.pharmacy.map

import com.google.android.gms.maps.model.LatLng

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

/**
 * Pharmacy Item for usage with a cluster manager. It is derived from [EmergencyPharmacy]
 * to be easily added from [EmergencyPharmacy]
 */
class EmergencyPharmacyClusterItem(val pharmacy: EmergencyPharmacy) : PharmacyClusterItem() {
    /**
     * Every pharmacy without a geo location lands on the same 0,0 point, so the cluster manager
     * may group them together there.
     */
    override fun getPosition(): LatLng {
        // falls back to 0,0 when the pharmacy has no geo location
        return LatLng(
            pharmacy.location.geoLocation?.latitude ?: 0.0,
            pharmacy.location.geoLocation?.longitude ?: 0.0
        )
    }

    override fun getTitle() = pharmacy.name

    /**
     * The snippet repeats the title.
     */
    override fun getSnippet() = pharmacy.name

    /**
     * Equality and hash rest on the wrapped pharmacy alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyPharmacyClusterItem) return false

        if (pharmacy != other.pharmacy) return false

        return true
    }

    override fun hashCode(): Int {
        return pharmacy.hashCode()
    }

    override fun toString(): String {
        return "EmergencyPharmacyClusterItem(pharmacy=$pharmacy)"
    }

}
