/*
 * Models search progress as three stateless singletons (idle, general loading and nearby loading)
 * and four error cases. Each error carries its Throwable, plus the input that failed where there
 * is one: map bounds, search text or customer id.
 */
package app.pharmacy.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Represents the current state of pharmacy search
 */
sealed class PharmacySearchState {
    object Idle : PharmacySearchState()
    object LoadingData : PharmacySearchState()
    object NearbySearchLoading : PharmacySearchState()
    data class SearchForBoundsError(val bounds: LatLngBounds, val error: Throwable) :
        PharmacySearchState()

    data class TextSearchError(val inputString: String, val error: Throwable) : PharmacySearchState()
    data class NearbySearchError(val error: Throwable) : PharmacySearchState()
    data class DalreZoError(val customerId: String, val error: Throwable) : PharmacySearchState()
}
