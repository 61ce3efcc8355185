package app.streams

import app.futures.ApplicationDependency
import app.futures.ExistingWorkPolicy
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleAlarmsWork
import io.reactivex.Completable
import javax.inject.Inject

class AlarmScheduler @Inject constructor(
	private val workManager: ApplicationDependency
) : ScheduleAlarmsUseCase {

    override fun unscheduledStream() = Completable.fromAction { enqueueAlarmWork() }

    private fun enqueueAlarmWork() {
        workManager.enqueue(
            "ALARM",
            ExistingWorkPolicy.REPLACE,
            RescheduleAlarmsWork.oneTime
        )
    }
}
