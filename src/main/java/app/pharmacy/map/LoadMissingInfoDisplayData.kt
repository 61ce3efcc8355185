/*
 * Groups the known pharmacy items, the last visible map region (possibly null) and the visible
 * list indices.
 */
package app.pharmacy.map

import com.google.android.gms.maps.model.LatLngBounds

import kotlin.ranges.IntRange

data class LoadMissingInfoDisplayData(
    val allKnownPharmacies: List<PharmacyClusterItem>,
    val lastMapVisibleRegion: LatLngBounds?,
    val visibleListIndexRange: IntRange
)
