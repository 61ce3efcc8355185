package app.streams

import app.futures.ApplicationDependency
import app.futures.WorkPolicy
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleAlarmsWork
import io.reactivex.Completable
import javax.inject.Inject

class ScheduleAlarms @Inject constructor(private val workManager: ApplicationDependency)
    : ScheduleAlarmsUseCase {
    override fun unscheduledStream(): Completable {
        return Completable.fromAction { rescheduleAlarms() }
    }

    private fun rescheduleAlarms() {
        val reminderScheduler = RescheduleAlarmsWork.reminderScheduler
        workManager.enqueueUnique(
                "ALARM",
                WorkPolicy.REPLACE,
                reminderScheduler
        )
    }
}
