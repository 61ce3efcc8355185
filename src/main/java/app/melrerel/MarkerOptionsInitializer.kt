/*
 * Fills a MarkerOptions from one PharmacyClusterItem, using its title and snippet plus the icon
 * and anchor from IconGenerator. Because it implements a function type, it can be passed wherever
 * that lambda is expected.
 */
package app.melrerel

import app.pharmacy.map.PharmacyClusterItem
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

class MarkerOptionsInitializer @Inject constructor(
    private val iconGenerator: IconGenerator
) : (MarkerOptions, PharmacyClusterItem) -> Unit {

    override fun invoke(markerOptions: MarkerOptions, item: PharmacyClusterItem) {
        with(markerOptions) {
            title(item.title)
                .snippet(item.snippet)
                .icon(iconGenerator.iconFor(item))
                .anchor(iconGenerator.anchorX, iconGenerator.anchorY)
        }
    }
}
