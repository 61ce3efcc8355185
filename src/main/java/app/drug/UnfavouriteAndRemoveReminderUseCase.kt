/*
 * Unfavourites the given items, deletes their reminders, and finally clears the saved pending
 * reminder if it is one of those items, running the three steps strictly in sequence.
 */
package app.drug

import app.dayplan.DeleteRemindersForItemsUseCase
import app.dayplan.GetPendingReminderItemUseCase
import app.dayplan.SavePendingReminderUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class UnfavouriteAndRemoveReminderUseCase @Inject constructor(
    private val unfavouriteItemsUseCase: ClearFavoritesUseCase,
    private val deleteRemindersUseCase: DeleteRemindersForItemsUseCase,
    private val getPendingReminderItemUseCase: GetPendingReminderItemUseCase,
    private val saveItemAsPendingReminderUseCase: SavePendingReminderUseCase) {

    fun start(items: List<Item>): Completable {
        val pendingDeletion = getPendingReminderItemUseCase.getPendingReminderItem()
            .flatMapCompletable { storedItem ->
                if (items.contains(storedItem)) {
                    // Saving NULL_ITEM overwrites the pending reminder; the match uses the item's
                    // equals through contains.
                    saveItemAsPendingReminderUseCase.savePendingReminder(Item.NULL_ITEM)
                } else Completable.complete()
            }
        // concatWith starts each step only after the previous one completes, so a failure stops
        // the later steps.
        return unfavouriteItemsUseCase.clearFavorites(items)
            .concatWith(deleteRemindersUseCase.deleteRemindersFor(items))
            .concatWith(pendingDeletion)
    }
}
