/*
 * Cancels the alarms held by the reminder scheduler as a Completable.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import io.reactivex.Completable
import reminders.ReminderAlarmScheduler
import javax.inject.Inject

/**
 * The use case to cancel all schedule alarms
 */
class AlarmCancelUseCase @Inject constructor(
    private val alarmManager: ReminderAlarmScheduler
) : ScheduleAlarmsUseCase {

    /**
     * fromAction defers the cancel until subscription, so calling this method alone cancels
     * nothing.
     */
    override fun unscheduledStream() = Completable.fromAction { cancelAlarms() }

    private fun cancelAlarms() {
        alarmManager.cancelAlarms()
    }

}
