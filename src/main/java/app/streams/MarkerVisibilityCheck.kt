/*
 * Decides whether the clustered markers inside the currently visible map bounds stay within an
 * injected limit. The check runs inside Single.fromCallable, so it happens only when the Single is
 * subscribed.
 */
package app.streams

import app.ui.helpers.hasAtMost
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.PharmacySearchMarkerLimit
import io.reactivex.Single
import javax.inject.Inject

class MarkerVisibilityCheck @Inject constructor(
        @PharmacySearchMarkerLimit private val markersThreshold: Int) : IoMainSingle2<Boolean, LatLngBounds, Collection<ClusterItem>> {

    override fun unscheduledStream(visibleBounds: LatLngBounds, clusterMarkers: Collection<ClusterItem>): Single<Boolean> {
        return Single.fromCallable { areMarkersVisible(clusterMarkers, visibleBounds) }
    }

    /**
     * Passes the injected threshold and a predicate that matches only markers whose position lies
     * within the visible bounds.
     */
    private fun areMarkersVisible(clusterMarkers: Collection<ClusterItem>, visibleBounds: LatLngBounds) =
            clusterMarkers.hasAtMost(markersThreshold) { marker -> visibleBounds.contains(marker.position) }
}
