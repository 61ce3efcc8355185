/*
 * Deletes the reminders of a list of items one after another, in list order. Items with no
 * reminder are skipped, and the result only signals completion or the first error.
 */
package app.dayplan

import app.streams.ReminderFinder
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeleteRemindersForItemsUseCase @Inject constructor(
    private val getReminderForItemUseCase: ReminderFinder,
    private val deleteReminderUseCase: DeleteReminderUseCase
) {
    fun deleteRemindersFor(items: List<Item>): Completable {
        // An empty item list completes at once. A failed lookup or deletion ends the stream and
        // leaves the later items untouched.
        return Observable
            .fromIterable(items)
            .concatMap {
                getReminderForItemUseCase
                    .findReminder(it)
                    .toObservable()
            }
            .filter { it != Reminder.NONE }
            .concatMap {
                // Reminder.NONE results were filtered out above. concatMap waits for each removal
                // to succeed before it deletes the next reminder.
                deleteReminderUseCase
                    .deleteReminder(it)
                    .toObservable()
            }
            .ignoreElements()
    }
}
