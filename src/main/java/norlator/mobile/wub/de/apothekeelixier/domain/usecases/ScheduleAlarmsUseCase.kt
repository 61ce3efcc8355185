package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0

/**
 * This use case schedules alarms.
 */
interface ScheduleAlarmsUseCase : IoMainCompletable0
