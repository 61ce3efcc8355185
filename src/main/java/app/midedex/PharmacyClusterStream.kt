/*
 * Feeds the current device location into a GPS pharmacy search and orders the resulting cluster
 * items by the SubscribedItemFilter key, highest first. The search starts only after the location
 * Single emits, and an error from either step reaches the subscriber.
 */
package app.midedex

import app.melrerel.SubscribedItemFilter
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy.injection.CurrentLocationSource
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

/**
 * Get cluster items near user location, sorted by AGP subscription.
 */
class PharmacyClusterStream @Inject constructor(
    private val pharmacyCusterItemsForLocationUseCase: GpsPharmacySearch,
    private val userCurrentLocationUseCase: CurrentLocationSource,
    private val byAGPSubscriptionSorter: SubscribedItemFilter
) : IoMainSingle0<List<PharmacyClusterItem>> {

    override fun unscheduledStream(): Single<List<PharmacyClusterItem>> {
        // flatMap runs one search for the single emitted location.
        return userCurrentLocationUseCase.unscheduledStream().flatMap { location ->
            pharmacyCusterItemsForLocationUseCase.start(location)
                .map(sortSubscribed())
        }
    }

    /**
     * sortedByDescending uses the filter as a selector and is stable, so items with equal keys
     * keep the order of the search results.
     */
    private fun sortSubscribed() = { pharmacies: List<PharmacyClusterItem> ->
        pharmacies.sortedByDescending(byAGPSubscriptionSorter)
    }
}
