/*
 * Computes the smallest LatLngBounds that encloses every cluster item position, emitted as a
 * Maybe.
 */
package app.midedex

import app.pharmacy.map.PharmacyClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Builds [LatLngBounds] given [PharmacyClusterItem]s.
 */
class PharmacyBoundsMapper @Inject constructor() : IoMainMaybe<List<PharmacyClusterItem>, LatLngBounds> {

    /**
     * An empty list completes without a value, because LatLngBounds.Builder.build throws when
     * nothing was included; fromCallable delays building until subscription.
     */
    override fun unscheduledStream(pharmacies: List<PharmacyClusterItem>): Maybe<LatLngBounds> =
        if (pharmacies.isEmpty()) Maybe.empty() else Maybe.fromCallable { pharmacies }.map(::buildBounds)

    private fun buildBounds(pharmacies: List<PharmacyClusterItem>) = LatLngBounds.Builder().apply {
        pharmacies.forEach {
            include(toLatLng(it))
        }
    }.build()

    private fun toLatLng(pharmacy: PharmacyClusterItem) =
        LatLng(pharmacy.position.latitude, pharmacy.position.longitude)
}
