package app.melrerel

import app.pharmacy.map.PharmacyClusterItem
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

class MarkerOptionsInitializer @Inject constructor(
    private val iconGenerator: IconGenerator
) : (MarkerOptions, PharmacyClusterItem) -> Unit {

    override fun invoke(markerOptions: MarkerOptions, item: PharmacyClusterItem) {
        with(markerOptions) {
            r(item.title)
                .q(item.snippet)
                .l(iconGenerator.iconFor(item))
                .a(iconGenerator.anchorX, iconGenerator.anchorY)
        }
    }
}
