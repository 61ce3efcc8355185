/*
 * Computes lat/lng bounds that include each given cluster item's position. The points are added
 * inside fromCallable, so this runs again on each subscription. A separate map then builds the
 * bounds.
 */
package app.streams

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle

import io.reactivex.Single

import javax.inject.Inject

class ClusterBoundsSingle @Inject constructor() : IoMainSingle<LatLngBounds, Collection<ClusterItem>> {

    private fun LatLngBounds.Builder.buildBounds(items: Collection<ClusterItem>): LatLngBounds.Builder {
        return apply {
            items.forEach { element ->
                include(element.position)
            }
        }
    }

    private object ClusterBoundsMapper: (LatLngBounds.Builder) -> LatLngBounds {
        /**
         * With an empty item collection no point was included, so build() throws and the Single
         * ends in an error.
         */
        override fun invoke(p1: LatLngBounds.Builder): LatLngBounds {
            return p1.build()
        }
    }

    override fun unscheduledStream(items : Collection<ClusterItem>) : Single<LatLngBounds> {
        return Single.fromCallable {
            LatLngBounds.builder().buildBounds(items)
        }.map(ClusterBoundsMapper)
    }
}
