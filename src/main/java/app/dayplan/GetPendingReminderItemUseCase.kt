/*
 * Passes the manager's pending reminder item on as a Maybe, so callers must handle the case where
 * no item is emitted.
 */
package app.dayplan

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import io.reactivex.Maybe
import javax.inject.Inject

class GetPendingReminderItemUseCase @Inject constructor(private val reminderManager: ReminderManager) {
    fun getPendingReminderItem(): Maybe<Item> {
        return reminderManager.getPendingReminderItem()
    }
}
