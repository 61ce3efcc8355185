/*
 * Connects the pharmacy map to the maps-utils clustering. The library's DefaultClusterRenderer
 * calls these overrides before it draws a marker, and each override passes the work to the
 * generator or threshold given in the constructor.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.content.Context
import app.melrerel.ClusterContentGenerator
import app.melrerel.MarkerOptionsInitializer
import app.pharmacy.map.PharmacyClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Renders pharmacy markers with [markerGenerator] and groups of more than [markersThreshold] pharmacies as one
 * cluster marker made by [clusterContentGenerator], labelled with the number of pharmacies.
 */
class ClusterRenderer2(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<PharmacyClusterItem>,
    private val markerGenerator: MarkerOptionsInitializer,
    private val clusterContentGenerator: ClusterContentGenerator,
    private val markersThreshold: Int
) : DefaultClusterRenderer<PharmacyClusterItem>(context, map, clusterManager) {

    /**
     * Called for each single pharmacy before its marker is added; the marker options and the item
     * are handed to [markerGenerator].
     */
    override fun onBeforeClusterItemRendered(item: PharmacyClusterItem, markerOptions: MarkerOptions) =
        markerGenerator(markerOptions, item)

    /**
     * The cluster's label is its size as text, e.g. "12" for twelve pharmacies.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<PharmacyClusterItem>, markerOptions: MarkerOptions) =
        clusterContentGenerator(markerOptions, cluster.size.toString())

    /**
     * The comparison is strictly greater: with a threshold of 3, a group of 3 pharmacies shows as
     * three markers and a group of 4 as one cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<PharmacyClusterItem>): Boolean =
        cluster.size > markersThreshold
}
