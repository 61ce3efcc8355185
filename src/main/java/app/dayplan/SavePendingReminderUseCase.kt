/*
 * Hands an item to the manager to save as the pending reminder item. The returned Completable
 * reports only completion or an error, with no value.
 */
package app.dayplan

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import io.reactivex.Completable
import javax.inject.Inject

class SavePendingReminderUseCase @Inject constructor(private val reminderManager: ReminderManager) {
    fun savePendingReminder(item: Item): Completable {
        return reminderManager.savePendingReminderItem(item)
    }
}
