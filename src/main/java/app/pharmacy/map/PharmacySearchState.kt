package app.pharmacy.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Represents the current state of pharmacy search
 */
sealed class PharmacySearchState {
    object Idle : PharmacySearchState()
    data class SearchForBounds(val bounds: LatLngBounds, val error: Throwable) :
        PharmacySearchState()

    data class TextSearchError(val inputString: String, val error: Throwable) : PharmacySearchState()
    data class NearbySearch(val error: Throwable) : PharmacySearchState()
    data class DalreZo(val customerId: String, val error: Throwable) : PharmacySearchState()
}
