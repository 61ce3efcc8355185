/*
 * Returns the leaflet history for an item and creates one if none exists. When the lookup yields
 * the LeafletHistory.NULL marker, a new history is built for the item, saved, and the stored
 * histories are trimmed. Only then is the new history emitted.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import io.reactivex.Single
import javax.inject.Inject

class SaveLeafletHistoryUseCase @Inject constructor(private val trimLeafletHistoryItemsUseCase: TrimLeafletHistoryUseCase,
                                                    private val findLeafletHistoryUseCase: FindLeafletHistoryUseCase,
                                                    private val leafletsHistoryManager: LeafletsHistoryManager) {

    fun findOrSaveHistory(toSave: Item): Single<LeafletHistory> {
        return findLeafletHistoryUseCase.findHistory(toSave)
                .flatMap { loadedHistory ->
                    if (loadedHistory == LeafletHistory.NULL) {
                        val history = LeafletHistory()
                        history.item = toSave
                        // The trim starts only after the save completes. A failure in either step
                        // fails the returned Single instead of emitting the history.
                        leafletsHistoryManager.save(history)
                                .andThen(trimLeafletHistoryItemsUseCase.start())
                                .andThen(Single.just(history))
                    } else {
                        Single.just(loadedHistory)
                    }
                }
    }
}
