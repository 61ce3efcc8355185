/*
 * Builds the smallest bounds that contain two fixed points, and a camera update that fits those
 * bounds with 50 pixels of padding.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

class GermanyBounds @Inject constructor() {

  private val munichLocation = LatLng(48.174893, 11.513139)
  private val hamburgLocation = LatLng(53.567188, 9.945735)

  private fun germanyCameraUpdate() = CameraUpdateFactory.newLatLngBounds(germanyBounds(), 50)

  /**
   * Each read creates a new camera update; the result is not cached.
   */
  val cameraUpdate: CameraUpdate
    get() = germanyCameraUpdate()

  fun germanyBounds(): LatLngBounds {
    return LatLngBounds.builder().include(hamburgLocation).include(munichLocation).build()
  }
}
