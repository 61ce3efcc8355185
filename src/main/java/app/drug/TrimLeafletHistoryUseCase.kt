/*
 * Keeps at most HISTORY_LIMIT leaflet histories by deleting the excess from the end of getAll's
 * list.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import io.reactivex.Completable
import javax.inject.Inject

class TrimLeafletHistoryUseCase @Inject constructor(
    private val leafletsHistoryManager: LeafletsHistoryManager,
    private val deleteLeafletHistoryItemsUseCase: DeleteLeafletHistoriesUseCase) {

    fun start(): Completable = leafletsHistoryManager.getAll().flatMapCompletable {
         val overflow = it.size - HISTORY_LIMIT
         // For example, 18 histories give an overflow of 3, so the last three are deleted; 15 or
         // fewer delete nothing.
         if (overflow > 0) deleteLeafletHistoryItemsUseCase.deleteHistories(it.takeLast(overflow))
         else Completable.complete()
    }

    companion object {
        const val HISTORY_LIMIT = 15
    }
}
