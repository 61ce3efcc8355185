/*
 * Deletes a list of leaflet histories through the history manager, one item after another, and
 * reports only completion or failure.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeleteLeafletHistoriesUseCase @Inject constructor(private val leafletsHistoryManager: LeafletsHistoryManager) {
    /**
     * concatMapCompletable starts each delete only after the previous one completes, so the first
     * failure stops the rest; an empty list completes at once.
     */
    fun deleteHistories(items: List<LeafletHistory>): Completable = Observable.fromIterable(items)
            .concatMapCompletable { leafletsHistoryManager.delete(it) }
}
