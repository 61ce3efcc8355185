/*
 * Exposes Germany's map bounds, fetching them from the injected GermanyBounds again on every read.
 */
package app.midedex

import app.map.GermanyBounds
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject

class GermanyBoundsProvider @Inject constructor(
    private val germanyCameraUpdate: GermanyBounds
) {
    val bounds: LatLngBounds
        get() = germanyCameraUpdate.germanyBounds()
}
