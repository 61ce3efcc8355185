/*
 * Builds the drug list model for the leaflet history screen: all histories are loaded, turned into
 * items with the newest first, filled with drug details, and then passed to the list builder.
 */
package app.drug

import app.streams.DrugDetailsLoader
import app.streams.ItemToDrugListModelUseCase as DrugListItemLoader
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import io.reactivex.Single
import javax.inject.Inject

class LeafletHistoryDrugListUseCase @Inject constructor(
    private val leafletsHistoryManager: LeafletsHistoryManager,
    private val itemToDrugListModelUseCase: DrugListItemLoader,
    private val loadDrugDetailsFromItemsListUseCase: DrugDetailsLoader) {

    fun start(): Single<List<DrugListItem>> =
        leafletsHistoryManager.getAll().map(HistoryItemsMapper).flatMap(loadDrugDetailsFromItemsListUseCase::loadAllDrugDetails)
            .flatMap { historyItems -> itemToDrugListModelUseCase.buildDrugList(historyItems) }

    private object HistoryItemsMapper: (List<LeafletHistory>) -> List<Item> {
        /**
         * The highest id comes first, and histories whose item is null are dropped after sorting
         * without changing that order; for example, ids 3, 7, 5 give the items for 7, 5, 3.
         */
        override fun invoke(histories: List<LeafletHistory>): List<Item> = histories.sortedByDescending { it.id }
            .map { it.item }.filterNotNull()
    }
}
