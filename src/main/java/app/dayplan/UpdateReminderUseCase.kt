/*
 * Saves a reminder update as one ordered chain. First a boot permission check, then saving the
 * reminder, then updating inventory, then scheduling alarms, then scheduling the calendar. Unlike
 * DeleteReminderUseCase, the rescheduling here is part of the returned stream, so the caller waits
 * for it and sees its errors.
 */
package app.dayplan

import app.streams.BootPermissionCheck
import app.streams.ReminderUpdateCompletable
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderUpdate
import io.reactivex.Single
import javax.inject.Inject

class UpdateReminderUseCase @Inject constructor(
    private val checkManufacturerSecuritySuitsUseCase: BootPermissionCheck,
    private val reminderManager: ReminderManager,
    private val scheduleCalendarUseCase: ScheduleCalendarUseCase,
    private val scheduleAlarmsUseCase: ScheduleAlarmsUseCase,
    private val updateInventoryUseCase: ReminderUpdateCompletable
) : IoMainSingle<Reminder, ReminderUpdate> {
    override fun unscheduledStream(update: ReminderUpdate): Single<Reminder> {
        // If the check fails, nothing is saved. A failure at any later step skips the remaining
        // steps and fails the Single. On success, it emits the reminder returned by saveReminder,
        // not the update's own reminder.
        return checkManufacturerSecuritySuitsUseCase
            .unscheduledStream()
            .andThen(reminderManager.saveReminder(update.reminder))
            .flatMap { reminder ->
                updateInventoryUseCase
                    .unscheduledStream(update)
                    .andThen(scheduleAlarmsUseCase.unscheduledStream())
                    .andThen(scheduleCalendarUseCase.unscheduledStream())
                    .toSingle { reminder }
            }
    }
}
