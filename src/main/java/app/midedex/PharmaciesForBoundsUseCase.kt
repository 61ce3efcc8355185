/*
 * Turns a visible map area into a pharmacy search around the center of the bounds and maps the
 * found pharmacies to cluster items.
 */
package app.midedex

import android.location.Location
import app.pharmacy.map.PharmacyClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import javax.inject.Inject

class PharmaciesForBoundsUseCase @Inject constructor(
    private val pharmaciesForLocationUseCase: PharmaciesForLocationUseCase
) : IoMainSingle<List<PharmacyClusterItem>, LatLngBounds> {

    override fun unscheduledStream(bounds: LatLngBounds): Single<List<PharmacyClusterItem>> {
        // The radius is half the diagonal in meters: distanceTo returns a Float that toInt
        // truncates before halving, so a 1001.7 m diagonal gives 1001 / 2 = 500.
        return pharmaciesForLocationUseCase.pharmaciesNear(bounds.center.toLocation(), bounds.northeast.toLocation().distanceTo(bounds.southwest.toLocation()).toInt() / 2)
            .map(ClusterItemMapper)
    }

}

// Location without a provider name, carrying only the coordinates.
private fun LatLng.toLocation(): Location = Location("").also {
    it.latitude = latitude
    it.longitude = longitude
}
