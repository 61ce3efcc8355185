package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import org.threeten.bp.LocalTime as CurrentTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime as Timestamp

import kotlinx.android.parcel.Parcelize

@Parcelize
class IntervalFromTo(
        var startHour: Int = 8,
        var endHour: Int = 20,
        var intervalInHours: Int = 1
): Interval() {

    init {
        fillHours()
    }

    fun localStartHour() = CurrentTime.of(startHour, 0)

    fun localEndHour() = CurrentTime.of(endHour, 0)

    fun fillHours(): IntervalFromTo {
        hours = 0
        var localTime = Timestamp.of(LocalDate.now(), CurrentTime.of(startHour, 1))
        val endLocalTime = Timestamp.of(LocalDate.now(), CurrentTime.of(endHour, 0))
        while (!localTime.isAfter(endLocalTime)) {
            hours = hours or localTimeToBitFlag(localTime)
            localTime = localTime.plusHours(intervalInHours.toLong())
        }
        hours = hours or localTimeToBitFlag(endLocalTime)
        return this
    }

}
