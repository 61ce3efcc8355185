package calendar

import androidx.work.WorkManager as ApplicationDependency
import androidx.work.ExistingWorkPolicy as WorkPolicy
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleCalendarWork
import io.reactivex.Completable

class ScheduleCalendarUseCaseImpl(private val workManager: ApplicationDependency) :
    ScheduleCalendarUseCase {

    override fun start(): Completable {
        return super.start()
    }

    override fun unscheduledStream(): Completable {
        return Completable.fromAction {
            workManager.enqueueUniqueWork("CALENDAR", WorkPolicy.REPLACE, RescheduleCalendarWork.oneTimeRequest)
        }
    }
}
