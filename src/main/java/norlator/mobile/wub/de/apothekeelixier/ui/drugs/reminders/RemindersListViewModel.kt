/*
 * Plugs reminder data into DrugListViewModel: loadItems supplies the drug list items from the
 * unscheduled stream of GetDrugListItemsUseCase, and deleteCall removes the reminders of the
 * selected items rather than the items themselves. Reordering and drug updates are left to the
 * base class, which receives the two use cases passed to it.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import app.dayplan.DeleteRemindersForItemsUseCase
import app.dayplan.GetDrugListItemsUseCase
import app.drug.UpdateItemPairUseCase
import app.drug.UpdateItemSingle
import app.tracking.TrackingManager
import io.reactivex.Completable
import io.reactivex.Single
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import javax.inject.Inject

/**
 * The list of items that have a reminder, with their reminder info; deleting removes their reminders.
 */
class RemindersListViewModel @Inject constructor(
    private val getDrugListItemsUseCase: GetDrugListItemsUseCase,
    private val deleteRemindersForItemsUseCase: DeleteRemindersForItemsUseCase,
    swapItemsUseCase: UpdateItemPairUseCase,
    updateDrugInItemUseCase: UpdateItemSingle,
    private val deviceType: DeviceType,
    private val trackingManager: TrackingManager
) : DrugListViewModel(swapItemsUseCase, updateDrugInItemUseCase) {

    override fun loadItems(): Single<List<DrugListItem>> = getDrugListItemsUseCase.unscheduledStream()

    /**
     * Only builds the Completable; nothing is deleted until it is subscribed.
     */
    override fun deleteCall(items: List<Item>): Completable = deleteRemindersForItemsUseCase.deleteRemindersFor(items)

    /**
     * Loads the list again, after reminders were changed elsewhere.
     */
    fun refreshReminders() {
        // reloadData comes from the base class and fetches the list through loadItems again.
        reloadData()
    }
}
