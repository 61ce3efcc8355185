package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0

/**
 * This use case schedules calendar events.
 */
interface ScheduleCalendarUseCase : IoMainCompletable0
