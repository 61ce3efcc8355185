/*
 * Turns on the map's my-location layer only when hasGrantedPermission accepts the coarse and fine
 * location permissions. When the layer is on, it hides the built-in location button, the map
 * toolbar and the zoom controls.
 */
package app.ui.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import app.ui.ext.hasGrantedPermission
import com.google.android.gms.maps.GoogleMap

@SuppressLint("MissingPermission")
fun GoogleMap.enableMyLocation(context: Context) {
    isMyLocationEnabled =
            context.hasGrantedPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    if (isMyLocationEnabled) uiSettings.run {
        setMyLocationButtonEnabled(false)
        setMapToolbarEnabled(false)
        setZoomControlsEnabled(false)
    }
}
