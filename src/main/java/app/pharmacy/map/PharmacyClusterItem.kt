/*
 * Sealed ClusterItem base, so a when over its subclasses can be exhaustive.
 */
package app.pharmacy.map

import com.google.maps.android.clustering.ClusterItem

sealed class PharmacyClusterItem : ClusterItem
