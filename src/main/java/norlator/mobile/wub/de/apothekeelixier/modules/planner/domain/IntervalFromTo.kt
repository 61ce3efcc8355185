/*
 * Builds the hours mask from a start hour, an end hour and a step, recomputed through fillHours at
 * construction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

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

    fun localStartHour() = LocalTime.of(startHour, 0)

    fun localEndHour() = LocalTime.of(endHour, 0)

    /**
     * Steps from startHour:01 by intervalInHours while not past endHour:00, then always adds
     * endHour; e.g. 8, 20 and 5 give hours 8, 13, 18 and 20. intervalInHours must be positive for
     * the loop to advance, hours outside 0..23 make LocalTime.of throw, and a startHour above
     * endHour sets only endHour.
     */
    fun fillHours(): IntervalFromTo {
        hours = 0
        var localTime = LocalDateTime.of(LocalDate.now(), LocalTime.of(startHour, 1))
        // Both times share today's date, so a step past midnight moves to the next day and ends
        // the loop.
        val endLocalTime = LocalDateTime.of(LocalDate.now(), LocalTime.of(endHour, 0))
        while (!localTime.isAfter(endLocalTime)) {
            hours = hours or localTimeToBitFlag(localTime)
            localTime = localTime.plusHours(intervalInHours.toLong())
        }
        hours = hours or localTimeToBitFlag(endLocalTime)
        return this
    }

}
