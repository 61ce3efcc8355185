/*
 * Opens a pharmacy's coordinates in a map app through IntentActions.openMap, with the pharmacy
 * name passed as well, and logs a tracking event first. Both public methods reduce their pharmacy
 * type to name, latitude and longitude and share openInMaps; when no map app is available the
 * error is only logged and no message is shown.
 */
package app.navigation3

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import app.ui.helpers.logError
import app.torvania.support.IntentActions
import app.tracking.TrackingManager
import javax.inject.Inject

/**
 * Opens the location of a pharmacy in a map app and tracks the action.
 */
class TrackedOpenPharmacyNavigation @Inject constructor(
	private val intentActions: IntentActions,
	private val trackingManager: TrackingManager
) {

	private fun openInMaps(name: String, latitude: Double, longitude: Double) {
		// Tracked before the intent, so the event is logged even when no map app exists.
		trackingManager.logMideDex()
		val noMapsAppInstalled: (Throwable) -> Unit = { _ ->
			logError("No map app installed")
		}
		intentActions.openMap(latitude, longitude, name, onMapAppNotAvailable = noMapsAppInstalled)
	}

	fun openPharmacyInMaps(pharmacy: DalreZo) {
		openInMaps(pharmacy.name, pharmacy.location.latitude, pharmacy.location.longitude)
	}

	fun openEmergencyPharmacyInMaps(pharmacy: EmergencyPharmacy) {
		// Throws if the emergency pharmacy has no geoLocation, before any map is opened.
		openInMaps(pharmacy.name, pharmacy.location.geoLocation?.latitude!!, pharmacy.location.geoLocation.longitude)
	}
}
