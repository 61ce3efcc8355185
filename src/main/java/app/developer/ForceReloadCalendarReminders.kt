/*
 * Reschedules alarms and calendar reminders as one Completable: the two streams are merged, so
 * both are subscribed, the result completes only when both have completed, and an error from
 * either ends it.
 */
package app.developer

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import io.reactivex.Completable
import javax.inject.Inject

@DeveloperToolbox
class ForceReloadCalendarReminders @Inject constructor(
  private val scheduleAlarmsUseCase: ScheduleAlarmsUseCase,
  private val scheduleCalendarUseCase: ScheduleCalendarUseCase,
) : IoMainCompletable0 {

  override fun unscheduledStream(): Completable =
      scheduleAlarmsUseCase.unscheduledStream()
        .mergeWith(scheduleCalendarUseCase.unscheduledStream())
}
