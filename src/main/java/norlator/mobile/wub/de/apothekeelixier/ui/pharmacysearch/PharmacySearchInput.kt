package norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch

import android.location.Location

/**
 * What the user searches pharmacies by: the current position, a name, a postal code or a pharmacy code.
 */
sealed class PharmacySearchInput {

    /** [radius] in metres around [latitudeLongitude]. */
    data class ByGPS(val latitudeLongitude: Location, val radius: Int = DEFAULT_RADIUS) : PharmacySearchInput()

    data class ByName(val name: String) : PharmacySearchInput()

    data class ByZipCode(val zipCode: String) : PharmacySearchInput()

    data class ByKeyCode(val code: String) : PharmacySearchInput()

    companion object {
        /**
         * Default search radius in metres (10 km around the position).
         */
        const val DEFAULT_RADIUS = 10_000
    }
}
