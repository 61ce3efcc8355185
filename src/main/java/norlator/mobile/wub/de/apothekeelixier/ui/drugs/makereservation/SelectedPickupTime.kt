/*
 * Parcelable holder for a pickup date and time, stored as separate fields with Int.MIN_VALUE
 * meaning unset. It can be built from a LocalDateTime or defaulted to two hours from now, and
 * toDate turns it into a java.util.Date through LocalDateTime.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation

import android.os.Parcelable
import app.ui.helpers.localDateTimeToDate
import java.util.Date
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class SelectedPickupTime(
    private val selectedHour: Int = Int.MIN_VALUE,
    private val selectedMinute: Int = Int.MIN_VALUE,
    private val selectedYear: Int = Int.MIN_VALUE,
    private val selectedMonth: Int = Int.MIN_VALUE,
    private val selectedDay: Int = Int.MIN_VALUE
) : Parcelable {
    /**
     * Copies each field from the LocalDateTime, with the month taken as 1 to 12 through
     * monthValue.
     */
    constructor(
        localDateTime: LocalDateTime
    ) : this(
        localDateTime.hour,
        localDateTime.minute,
        localDateTime.year,
        localDateTime.monthValue,
        localDateTime.dayOfMonth
    )

    /**
     * Returns true if value for all fields is set (other than [Int.MIN_VALUE])
     */
    val allSet = listOf(selectedHour, selectedMinute, selectedYear, selectedMonth, selectedDay).none { it == Int.MIN_VALUE }

    /**
     * Each unset field becomes 0 before LocalDateTime.of is called. An unset hour or minute just
     * gives 0, as in 14 with an unset minute giving 14:00. LocalDateTime.of throws a
     * DateTimeException for a month or day of 0, so an unset date part only converts if allSet
     * holds.
     */
    fun toDate(): Date {
        val year = when (selectedYear) {
            Int.MIN_VALUE -> 0
            else -> selectedYear
        }
        val month = when (selectedMonth) {
            Int.MIN_VALUE -> 0
            else -> selectedMonth
        }
        val day = when (selectedDay) {
            Int.MIN_VALUE -> 0
            else -> selectedDay
        }
        val hour = when (selectedHour) {
            Int.MIN_VALUE -> 0
            else -> selectedHour
        }
        val minute = when (selectedMinute) {
            Int.MIN_VALUE -> 0
            else -> selectedMinute
        }
        val localDateTime = LocalDateTime.of(
            year, month, day, hour, minute
        )

        return localDateTime.localDateTimeToDate()
    }

    companion object {
        fun createDefault(): SelectedPickupTime {
            // Two hours ahead of the current local time; for example 23:30 gives 01:30 on the next
            // day, and that new date is what gets stored.
            val localDateTime = LocalDateTime.now().plusMinutes(120L)
            return SelectedPickupTime(localDateTime)
        }
    }
}
