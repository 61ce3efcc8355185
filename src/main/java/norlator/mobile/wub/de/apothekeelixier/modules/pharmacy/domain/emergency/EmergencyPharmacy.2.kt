package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import com.google.android.gms.maps.model.LatLng

/**
 * Converts the pharmacy Location to LatLng type
 */
public val EmergencyPharmacy.latLngLocation: LatLng
    get() = LatLng(
        location.geoLocation?.latitude ?: .0, location.geoLocation?.longitude ?: .0)
