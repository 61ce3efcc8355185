/*
 * Works out, for each drug list entry, whether it can be selected on the given search screen.
 * Preorder screens use whether the drug details say the drug is in distribution; other screens use
 * the distribution state id. Each result is written back into a copy of the entry.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SelectionState
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import io.reactivex.Single
import javax.inject.Inject

class DrugListSelectionUseCase @Inject constructor() :
    IoMainSingle2<List<DrugListItem>, List<DrugListItem>, SearchScreen> {

    /**
     * fromCallable defers the mapping until subscription, and the list keeps its input order.
     */
    override fun unscheduledStream(
        models: List<DrugListItem>,
        searchScreen: SearchScreen
    ): Single<List<DrugListItem>> =
        Single
            .fromCallable { models.map { it.applySelectionToItem(searchScreen) } }

    private fun DrugListItem.selectionState(searchScreen: SearchScreen): SelectionState =
        if (searchScreen is SearchScreen.Preorder) item.preorderSelectionState()
        else item.distributionSelectionState()

    /**
     * Null drug or details counts as not in distribution, so such drug items are blocked; non-drug
     * items always stay selectable.
     */
    private fun Item.preorderSelectionState(): SelectionState =
        if (isDrug && drug?.details?.isInDistribution != true)
            SelectionState.NotSelectable
        else SelectionState.Selectable

    private fun Item.distributionSelectionState(): SelectionState =
        if (isDrug) {
            // A missing drug, details, state or id defaults to 2, giving a warning rather than a
            // block.
            val distributionState = drug?.details?.distributionState?.id ?: 2
            when (distributionState) {
                1 -> SelectionState.Selectable
                // The id goes into the warning, so 3 gives SelectableWithWarning(3); 4 or 0 gives
                // NotSelectable.
                2, 3 -> SelectionState.SelectableWithWarning(distributionState)
                else -> SelectionState.NotSelectable
            }
        } else SelectionState.Selectable

    /**
     * Only selectionState is replaced; the other fields of the entry are kept.
     */
    private fun DrugListItem.applySelectionToItem(screen: SearchScreen): DrugListItem =
        copy(selectionState = selectionState(screen))

}
