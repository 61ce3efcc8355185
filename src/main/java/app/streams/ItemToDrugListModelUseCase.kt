package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SelectionState
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import app.streams.ReminderFinder as GetReminderForItemUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * When items (drug or something else can be passed to this use case) a DrugListItem will be
 * calculated / retrieved. This takes a list of items and maps them to a DrugListItem model for each
 * item.
 */
class ItemToDrugListModelUseCase @Inject constructor(
    private val getReminderForItemUseCase: GetReminderForItemUseCase,
    private val getReminderInfoUseCase: ReminderInfoSingle
) {

    /**
     * converts a list of items into a list of DrugListItem Models. If there are warnings they will be included in there
     */
    fun buildDrugList(items: List<Item>): Single<List<DrugListItem>> =
        Flowable.fromIterable(items).concatMapSingle { item ->
            getReminderForItemUseCase.findReminder(item).flatMap { reminder ->
                // When no reminder present of item just return drug list item
                if (reminder == Reminder.NONE) {
                    // concatMapSingle handles one item at a time, so the built list keeps the
                    // input order; an empty input gives an empty list.
                    Single.fromCallable {
                        DrugListItem(
                            item,
                            DrugListItem.ReminderInfo.None,
                            distributionStateToSelectionState(item)
                        )
                    }
                } else {
                    // In all other cases fetch the calculated data for the description
                    getReminderInfoUseCase.start(reminder).map {
                        // The selection state is computed the same way as without a reminder; only
                        // the reminder info differs.
                        DrugListItem(
                            item,
                            it,
                            distributionStateToSelectionState(item)
                        )
                    }
                }
            }
        }.toList()

    private fun distributionStateToSelectionState(item: Item): SelectionState {
        // Non-drug items are always selectable; only drugs are checked against their distribution
        // state.
        return if (item.isDrug.not()) {
            SelectionState.Selectable
        } else {
            // A missing distribution state is treated like state 2
            when (val id = item.drug?.details?.distributionState?.id ?: 2) {
                1 -> SelectionState.Selectable
                // States 2 and 3 stay selectable but keep the state id for the warning; any other
                // id makes the drug unselectable.
                2, 3 -> SelectionState.SelectableWithWarning(id)
                else -> SelectionState.NotSelectable
            }
        }
    }
}
