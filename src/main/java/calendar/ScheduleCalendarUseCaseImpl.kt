/*
 * Enqueues the calendar rescheduling work under the unique name "CALENDAR" when its stream is
 * subscribed. REPLACE cancels any pending or running work of that name first, so only the newest
 * request survives.
 */
package calendar

import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleCalendarWork
import io.reactivex.Completable

class ScheduleCalendarUseCaseImpl(private val workManager: WorkManager) :
    ScheduleCalendarUseCase {

    /**
     * Only delegates to the interface's default start.
     */
    override fun start(): Completable {
        return super.start()
    }

    override fun unscheduledStream(): Completable {
        return Completable.fromAction {
            workManager.enqueueUniqueWork("CALENDAR", ExistingWorkPolicy.REPLACE, RescheduleCalendarWork.oneTimeRequest)
        }
    }
}
