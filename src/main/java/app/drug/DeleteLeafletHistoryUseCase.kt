/*
 * Deletes the stored leaflet histories for the given items: each item is looked up in order,
 * results equal to the NULL marker are dropped, and the rest go to one batch delete.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeleteLeafletHistoryUseCase @Inject constructor(
    private val findLeafletHistoryUseCase: FindLeafletHistoryUseCase,
    private val deleteLeafletHistoryItemsUseCase: DeleteLeafletHistoriesUseCase) {

    /**
     * If no history remains, the empty list is filtered out, so the Completable completes without
     * calling deleteHistories.
     */
    fun start(items: List<Item>): Completable = Observable.fromIterable(items).concatMap { findLeafletHistoryUseCase.findHistory(it).toObservable() }
        .filter(NotNullHistoryFilter).toList().filter(NonEmptyListFilter).flatMapCompletable {
        deleteLeafletHistoryItemsUseCase.deleteHistories(it)
    }

    private object NotNullHistoryFilter: (LeafletHistory) -> Boolean {
        /**
         * This compares against the LeafletHistory.NULL marker, not against a Kotlin null.
         */
        override fun invoke(history: LeafletHistory): Boolean = history != LeafletHistory.NULL
    }

    private object NonEmptyListFilter: (List<LeafletHistory>) -> Boolean {
        override fun invoke(histories: List<LeafletHistory>): Boolean = histories.isNotEmpty()
    }
}
