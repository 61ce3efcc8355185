/*
 * Builds a Google Maps ClusterManager of PharmacyClusterItem for a given GoogleMap and routes map,
 * marker, cluster and camera events to listeners stored in this builder. The setters only store a
 * lambda and return the builder for chaining, and build then creates the manager, its
 * ClusterRenderer2 and the map wiring. Item, cluster, map-click and region events read the
 * listener fields when the event fires, so setting those after build still takes effect. The
 * map-loaded listener is handed to the map inside build, so it must be set before build is called.
 */
package app.melrerel

import android.app.Activity
import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import app.pharmacy.map.PharmacyClusterItem
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.PharmacySearchMarkerLimit
import norlator.mobile.wub.de.apothekeelixier.ui.commons.ClusterRenderer2
import javax.inject.Inject

class MarkerClusterBuilder @Inject constructor(
    @ForActivity private val context: Context,
    private val markerGenerator: MarkerOptionsInitializer,
    private val clusterContentGenerator: ClusterContentGenerator,
    @PharmacySearchMarkerLimit private val markersThreshold: Int
) {
    private val activity: Activity by lazy { context as Activity }

    private var mapLoadedListener: () -> Unit = NO_OP_ACTION
    private var regionListener: (VisibleRegion) -> Unit = NO_OP_REGION_LISTENER
    /**
     * Default does nothing, but build still reports every item click as handled.
     */
    private var itemClickListener: (PharmacyClusterItem) -> Unit = {}
    /**
     * Default false leaves a cluster click unhandled, so the map's own marker-click behaviour goes
     * ahead.
     */
    private var clusterClickListener: (Cluster<PharmacyClusterItem>) -> Boolean = { false }
    private var mapClickListener: (GoogleMap, LatLng) -> Unit = { _, _ -> }

    private fun createRenderer(
        googleMap: GoogleMap,
        clusterManager: ClusterManager<PharmacyClusterItem>
    ): ClusterRenderer<PharmacyClusterItem> =
        ClusterRenderer2(
            context,
            googleMap,
            clusterManager,
            markerGenerator,
            clusterContentGenerator,
            markersThreshold
        )

    private fun configureMap(map: GoogleMap, clusterManager: ClusterManager<PharmacyClusterItem>) {
        with(map) {
            // Returning true consumes the my-location button click, so the map does not move the
            // camera to the user's position by itself.
            setOnMyLocationButtonClickListener { true }
            setOnMapClickListener {
                mapClickListener(this, it)
            }
            // Marker clicks go to the cluster manager, which passes them on to the cluster and
            // item listeners set in build.
            setOnMarkerClickListener(clusterManager)
            // The current mapLoadedListener value is passed here once, so a listener set after
            // build is never called.
            setOnMapLoadedCallback(mapLoadedListener)
            // Camera idle triggers reclustering in the manager and also runs the region callback
            // from the overridden onCameraIdle.
            setOnCameraIdleListener(clusterManager)
            setMaxZoomPreference(19f)
        }
    }

    fun build(googleMap: GoogleMap): ClusterManager<PharmacyClusterItem> {
        // An anonymous subclass is used so each camera-idle event also reports the visible region.
        val clusterManager = object : ClusterManager<PharmacyClusterItem>(context, googleMap) {
            override fun onCameraIdle() {
                // super runs first, so clustering for the new camera position starts before the
                // region listener is called.
                super.onCameraIdle()
                val visibleRegion = googleMap.projection.visibleRegion
                regionListener(visibleRegion)
            }
        }
        // The renderer needs the manager it draws for, so it is created only after the manager
        // exists.
        clusterManager.setRenderer(createRenderer(googleMap, clusterManager))
        clusterManager.setOnClusterItemClickListener {
            itemClickListener(it)
            // true marks the item click as consumed, whatever the listener does.
            true
        }
        clusterManager.setOnClusterClickListener {
            // The listener's result decides whether the click is consumed.
            clusterClickListener(it)
        }
        configureMap(googleMap, clusterManager)
        return clusterManager
    }

    fun setClusterClickListener(lambda: (Cluster<PharmacyClusterItem>) -> Boolean): MarkerClusterBuilder {
        clusterClickListener = lambda
        return this
    }

    fun setMapClickListener(block: (GoogleMap, LatLng) -> Unit): MarkerClusterBuilder {
        mapClickListener = block
        return this
    }

    fun setMapLoadedListener(lambda: () -> Unit): MarkerClusterBuilder {
        mapLoadedListener = lambda
        return this
    }

    fun setRegionListener(lambda: (VisibleRegion) -> Unit): MarkerClusterBuilder {
        regionListener = lambda
        return this
    }

    fun setItemClickListener(lambda: (PharmacyClusterItem) -> Unit): MarkerClusterBuilder {
        itemClickListener = lambda
        return this
    }

    companion object {
        private val NO_OP_ACTION: () -> Unit = {}
        private val NO_OP_REGION_LISTENER: (VisibleRegion) -> Unit = {}
    }
}
