/*
 * Removes a reminder through the reminder manager and, once removal succeeds, starts rescheduling
 * calendar entries and alarms. The rescheduling runs in the background: the returned Single does
 * not wait for it, and its errors are only logged.
 */
package app.dayplan

import app.ui.helpers.logErrorWithThrowable
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Single
import javax.inject.Inject

class DeleteReminderUseCase @Inject constructor(
    private val reminderManager: ReminderManager,
    private val scheduleAlarmsUseCase: ScheduleAlarmsUseCase,
    private val scheduleCalendarUseCase: ScheduleCalendarUseCase
) {
    /**
     * If removal fails, the error reaches the caller and no rescheduling starts. On success, the
     * Single emits the reminder that the manager returned.
     */
    fun deleteReminder(reminder: Reminder): Single<Reminder> {
        return reminderManager
            .removeReminder(reminder)
            .doOnSuccess {
                // Both subscriptions are fire-and-forget, with calendar subscribed before alarms.
                // An error from either is logged and not passed on to the caller.
                scheduleCalendarUseCase
                    .start()
                    .subscribe(
                        { },
                        {
                            logErrorWithThrowable(this, "Failed to schedule calendars", it)
                        }
                    )

                scheduleAlarmsUseCase
                    .start()
                    .subscribe(
                        { },
                        {
                            logErrorWithThrowable(this, "Failed to schedule alarms", it)
                        }
                    )
            }
    }

}
