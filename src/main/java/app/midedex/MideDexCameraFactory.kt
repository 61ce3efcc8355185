/*
 * Builds map camera updates that fit a given bounds box into the map view, keeping an edge padding
 * taken from a dimension resource.
 */
package app.midedex

import android.content.Context
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject

class MideDexCameraFactory @Inject constructor(
    @ForActivity private val context: Context
) {

    /**
     * Resolved to pixels once at construction, so every update from this instance uses the same
     * padding.
     */
    private val boundsPadding: Int = context.resources.getDimensionPixelSize(R.dimen.change_pharmacy_map_padding)

    fun createCameraUpdate(latLngBounds: LatLngBounds): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(latLngBounds, boundsPadding)
}
