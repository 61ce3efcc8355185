/*
 * Exposes the reminder manager's stream of deleted reminders as it is, so subscribers receive each
 * reminder the manager reports as deleted.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Observable
import javax.inject.Inject

class ReminderDeletionObservable @Inject constructor(
  private val reminderManager: ReminderManager
) : IoMainObservable0<Reminder> {
  /**
   * There is no mapping or filtering, so emissions, errors and completion come straight from the
   * manager.
   */
  override fun unscheduledStream(): Observable<Reminder> =
    reminderManager
      .deletedItems
}
