/*
 * Builds Google Maps marker options for a position, taking the icon and anchor from the injected
 * IconGenerator.
 */
package app.melrerel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

class MarkerOptionsFactory @Inject constructor(
    private val iconGenerator: IconGenerator
) {

    fun createMarkerOptions(
        iconImage: String?,
        latLng: LatLng,
        agpSubscription: Boolean
    ): MarkerOptions {
        return MarkerOptions()
            .position(latLng)
            .icon(iconGenerator.markerIcon(iconImage, !agpSubscription))
            .anchor(
                iconGenerator.anchorX,
                iconGenerator.anchorY
            )
    }
}
