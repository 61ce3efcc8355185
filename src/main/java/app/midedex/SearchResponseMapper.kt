/*
 * Maps a search response to cluster items and sorts them by the SubscribedItemFilter key,
 * descending with nulls last; sortedWith is stable, so ties keep the response order.
 */
package app.midedex

import app.melrerel.SubscribedItemFilter
import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponse

class SearchResponseMapper(private val byAGPSubscriptionSorter: SubscribedItemFilter) : Function1<PharmacySearchResponse, List<PharmacyClusterItem>> {
    override fun invoke(response: PharmacySearchResponse): List<PharmacyClusterItem> =
        response.pharmacies.map(::FoundOnlinePharmacyClusterItem).sortedWith(SearchKeyComparator(byAGPSubscriptionSorter))
}
