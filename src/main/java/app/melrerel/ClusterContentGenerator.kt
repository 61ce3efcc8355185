package app.melrerel

import com.google.android.gms.maps.model.MarkerOptions

import javax.inject.Inject

/**
 * Marker content generator.
 * Sets the icon generated for the given text and the generator's anchor on a marker.
 */
class ClusterContentGenerator @Inject constructor(
  private val iconGenerator: IconGenerator
) : (MarkerOptions, String) -> Unit {

  /**
   * Lets an instance be passed anywhere a (MarkerOptions, String) -> Unit is expected.
   */
  override operator fun invoke(markerOptions: MarkerOptions, text: String) = configureMarker(markerOptions, text)

  fun configureMarker(markerOptions: MarkerOptions, text: String) {
    // The anchor comes from the same generator as the icon, so the marker is positioned to match
    // the icon's shape.
    markerOptions.icon(iconGenerator.clusterIcon(text))
        .anchor(iconGenerator.anchorX, iconGenerator.anchorY)
  }

}
