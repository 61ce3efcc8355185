/*
 * Collects every reminder from the manager's stream into one list.
 */
package app.dayplan

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Single
import javax.inject.Inject

class GetAllRemindersUseCase @Inject constructor(
    private val reminderManager: ReminderManager
) {
    fun getAllReminders(): Single<List<Reminder>> {
        // The list is emitted only after the source completes, and it is empty if the source emits
        // nothing.
        return reminderManager
            .allReminders
            .toList()
    }
}
