/*
 * Enqueues the delayed one-time RescheduleAlarmsWork request with WorkManager under the unique
 * name ALARM when the returned Completable is subscribed.
 */
package app.streams

import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleAlarmsWork
import io.reactivex.Completable
import javax.inject.Inject

class ScheduleAlarms @Inject constructor(private val workManager: WorkManager)
    : ScheduleAlarmsUseCase {
    override fun unscheduledStream(): Completable {
        return Completable.fromAction { rescheduleAlarms() }
    }

    private fun rescheduleAlarms() {
        val reminderScheduler = RescheduleAlarmsWork.delayedOneTimeRequest
        // REPLACE cancels any pending ALARM work and substitutes this request, so repeated calls
        // leave at most one reschedule queued.
        workManager.enqueueUniqueWork(
                "ALARM",
                ExistingWorkPolicy.REPLACE,
                reminderScheduler
        )
    }
}
