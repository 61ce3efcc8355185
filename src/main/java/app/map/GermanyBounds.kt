package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import com.google.android.gms.maps.CameraUpdate as a_2
import com.google.android.gms.maps.CameraUpdateFactory as b_2

class GermanyBounds @Inject constructor() {

  private val munichLocation = LatLng(48.174893, 11.513139)
  private val hamburgLocation = LatLng(53.567188, 9.945735)

  private fun germanyCameraUpdate() = b_2.newLatLngBounds(germanyBounds(), 50)

  val cameraUpdate: a_2
    get() = germanyCameraUpdate()

  fun germanyBounds(): LatLngBounds {
    return LatLngBounds.builder().include(hamburgLocation).include(munichLocation).build()
  }
}
