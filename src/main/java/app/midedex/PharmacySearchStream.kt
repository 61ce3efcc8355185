/*
 * Turns a free-text query into a search input, runs it through PharmacySearchManager, and maps the
 * response to cluster items sorted by the SubscribedItemFilter key in descending order.
 */
package app.midedex

import app.melrerel.SubscribedItemFilter
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy2.PharmacySearchManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import javax.inject.Inject

class PharmacySearchStream @Inject constructor(
    private val pharmacySearchManager: PharmacySearchManager,
    private val createSearchInputUseCase: PharmacySearchInputBuilder,
    private val byAGPSubscriptionSorter: SubscribedItemFilter
) : IoMainSingle<List<PharmacyClusterItem>, String> {
    /**
     * The search starts only after the input builder emits, and each call creates a new
     * SearchResponseMapper.
     */
    override fun unscheduledStream(input: String): Single<List<PharmacyClusterItem>> =
        createSearchInputUseCase.unscheduledStream(input)
            .flatMap { searchInput ->
                pharmacySearchManager.search(searchInput)
            }.map(SearchResponseMapper(byAGPSubscriptionSorter))
}
