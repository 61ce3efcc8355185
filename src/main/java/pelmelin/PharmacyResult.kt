/*
 * Success, LocationProvidersDisabled and NoLocationPermission carry a pharmacy list through
 * WithPharmacyResults, so pharmacies can still be shown when location is off or not permitted.
 * Loading, Error and LocationError carry no list.
 */
package pelmelin

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.emergency.WithPharmacyResults

/**
 * State of the emergency pharmacy search shown by the map and the list.
 */
sealed class PharmacyResult {

    object Loading : PharmacyResult()

    data class Success(override val pharmacies: List<EmergencyPharmacy>) : PharmacyResult(), WithPharmacyResults

    data class Error(val error: Throwable) : PharmacyResult()

    data class LocationError(val error: Throwable) : PharmacyResult()

    data class LocationProvidersDisabled(override val pharmacies: List<EmergencyPharmacy>) : PharmacyResult(), WithPharmacyResults

    data class NoLocationPermission(override val pharmacies: List<EmergencyPharmacy>) : PharmacyResult(), WithPharmacyResults
}
