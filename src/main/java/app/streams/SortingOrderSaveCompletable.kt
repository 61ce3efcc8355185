/*
 * Stores a SortingOrder by assigning it to SortingOrderHolder.sortingOrder.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import app.sorting.SortingOrderHolder
import io.reactivex.Completable
import javax.inject.Inject

class SortingOrderSaveCompletable @Inject constructor(
    private val sortingModeRepository: SortingOrderHolder
) : IoMainCompletable<SortingOrder> {

    /**
     * The assignment runs only when the Completable is subscribed, and again on each subscription.
     * A throwing setter ends the Completable with that error.
     */
    override fun unscheduledStream(order: SortingOrder): Completable =
        Completable.fromAction { sortingModeRepository.sortingOrder = order }
}
