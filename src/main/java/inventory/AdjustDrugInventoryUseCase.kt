package inventory

import app.di.service.InventoryReminderAdjuster
import app.reminder.RescheduleReminders
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Takes the doses of the reminders that were just notified off the stock of their drugs.
 */
class AdjustDrugInventoryUseCase @Inject constructor(
    private val inventoryReminderAdjuster: InventoryReminderAdjuster
) {

    /**
     * The test flag and the current time are set on the adjuster before adjust. The adjuster's
     * result is dropped, so only completion or an error is signalled.
     */
    fun start(params: RescheduleReminders): Completable =
        inventoryReminderAdjuster
            .withTest(params.isTest)
            .withNow(params.now)
            .adjust(params.reminderList)
            .ignoreElement()
}
