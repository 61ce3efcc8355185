/*
 * Models weekly opening slots plus specific closed dates and answers whether the pharmacy is open
 * at a given moment. The entity constructors normalise input: weekdays become indexes 0 to 6 (or
 * -1), slot times lose their colons to become "HHmm" strings, and closed dates become "yyyy-MM-dd"
 * strings. isOpen(Date) wraps the date in a Calendar and delegates to isOpen(Calendar). That
 * method first rejects listed closed dates, then keeps the days matching the calendar's weekday,
 * then tests their slots.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import app.pharmacy.weekday.Weekday
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
public data class OpeningHours(

    val openingHoursDuringWeek: List<OpeningHoursDay>,

    val closedDates: List<String>?

) : Parcelable {

    public constructor(
        entity: DalreZoEntity.OpeningHoursEntity,
    ) : this(
        entity.openingHoursDuringWeek.map { OpeningHoursDay(it) },
        entity.closedDates.map { CLOSED_DATES_FORMAT.format(it) }
    )

    @Keep
    @Parcelize
    data class OpeningHoursDay(
        val day: Int,
        val slots: List<TimeSlot>
    ) : Parcelable {

        constructor(
            entity: DalreZoEntity.OpeningHoursEntity.OpeningHoursDayEntity,
        ) : this(
            Weekday.fromEntity(entity.day)?.dayIndex ?: -1,
            entity.slots.map { TimeSlot(it) },
        )

        @Keep
        @Parcelize
        data class TimeSlot(
            val open: String,
            val close: String
        ) : Parcelable, Comparable<TimeSlot> {

            constructor(
                entity: DalreZoEntity.OpeningHoursEntity.TimeSlotEntity
            ) : this(
                entity.open.replace(":", ""),
                entity.close.replace(":", "")
            )

            // Orders slots by opening time only, e.g. "0800" sorts before "1400"; an unparsable
            // time compares as equal (0).
            override fun compareTo(other: TimeSlot): Int {
                val simpleDateFormat = SimpleDateFormat("HHmm", Locale.GERMAN)
                return try {
                    simpleDateFormat.parse(
                        open
                    )!!.compareTo(
                        simpleDateFormat.parse(
                            other.open
                        )!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    0
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other == null) {
                    return false
                }
                if (other !is TimeSlot) {
                    return false
                }

                return open == other.open && close == other.close
            }

            override fun hashCode(): Int {
                // Summing both hashes keeps equal slots hashing equally, as equals compares
                // exactly these two fields.
                return open.hashCode() + close.hashCode()
            }

            fun matches(calendar: Calendar): Boolean {
                // 14:05 gives 1405; with open "0830" and close "1800" both bounds are inclusive,
                // so 18:00 itself still counts as open.
                val time = calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE]
                val open = open.toInt()
                val close = close.toInt()
                return open <= time && time <= close
            }
        }
    }

    /**
     * Index 0 is Monday through 6 Sunday, mapped to Calendar's constants, where Sunday is 1; any
     * other value throws.
     */
    private fun calendarWeekDayIndex(it: OpeningHoursDay): Int =  when(it.day) {
        0 -> Calendar.MONDAY
        1 -> Calendar.TUESDAY
        2 -> Calendar.WEDNESDAY
        3 -> Calendar.THURSDAY
        4 -> Calendar.FRIDAY
        5 -> Calendar.SATURDAY
        6 -> Calendar.SUNDAY
        else -> throw IllegalArgumentException("Invalid weekday index (valid are 0 to 6): ${it.day}")
    }

    /** check if the pharmacy is open at any given time. */
    public fun isOpen(calendar: Calendar): Boolean {
        // Closed dates are checked before slots, so a listed date reads as closed whatever the
        // weekly hours say.
        val dateString = CLOSED_DATES_FORMAT.format(calendar.time)
        if (closedDates?.contains(dateString) == true) {
            return false
        }

        return openingHoursDuringWeek
            .filter { it -> calendar.get(Calendar.DAY_OF_WEEK) == calendarWeekDayIndex(it) }
            .any { it -> it.slots.any { it.matches(calendar) } }
    }

    public fun isOpen(date: Date?): Boolean {
        // A null date counts as open.
        if (date == null) return true

        val cal = Calendar.getInstance()
        cal.time = date

        return isOpen(cal)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpeningHours) return false

        if (openingHoursDuringWeek != other.openingHoursDuringWeek) return false
        if (closedDates != other.closedDates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = openingHoursDuringWeek.hashCode()
        // A null closedDates list contributes 0.
        result = 31 * result + (closedDates?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val CLOSED_DATES_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY)
    }

}
