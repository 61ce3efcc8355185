/*
 * Models when a dose is due as two bitmasks: hours holds one bit per hour of the day (bit i for
 * hour i, 0..23) and weekDays holds one bit per weekday (bit 0 Monday through bit 6 Sunday).
 * Alongside them sit optional start and end instants in epoch milliseconds, a meal restriction and
 * a dosage. The companion turns times and dates into single-bit flags through the HOURS and
 * WEEKDAYS tables. matches uses those flags to test a ZonedDateTime against both masks and the
 * date range, while the select methods and toString decode the masks back into hours, times and
 * day codes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import android.os.Parcelable

import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter

import kotlinx.android.parcel.Parcelize

import org.apache.commons.lang3.StringUtils

/**
 * An interval the medication should be taken.
 *
 * interval ::= {hour x weekday}
 *
 * hour ::= [0,23]
 * weekday ::= [0,6]
 */
@Parcelize
open class Interval(
        var startDate: Long = 0,
        var endDate: Long? = null,
        @Hours var hours: Int = 0,
        @WeekDays var weekDays: Int = 0,
        var restrictionOption: RestrictionOption = RestrictionOption.NO_RESTRICTION,
        var dosage: Double? = null,
        var dosageUnit: String = ""
) : Parcelable {

    /**
     * Copies only the fields declared here. this() first applies the defaults and each one is then
     * overwritten, and the result is a plain Interval even when copy is a subclass.
     */
    constructor(copy: Interval) : this() {
        startDate = copy.startDate
        endDate = copy.endDate
        hours = copy.hours
        weekDays = copy.weekDays
        restrictionOption = copy.restrictionOption
        dosage = copy.dosage
        dosageUnit = copy.dosageUnit
    }

    /**
     * Joins dosage and unit with a space, e.g. 2.5 and "mg" give "2.5 mg"; with no dosage the text
     * is empty whatever the unit.
     */
    val dosageText: String
        get() = dosage?.let { "$it $dosageUnit"} ?: ""

    /**
     * Non-null only when hours holds exactly one hour bit, e.g. AT_HOUR_8 gives 08:00, while
     * AT_HOUR_8 or AT_HOUR_13 gives null.
     */
    val selectedLocalHour: LocalTime?
        get() = timeBitflagToLocalTime(hours)

    /**
     * True only when both the hour bit and the weekday bit of zdt are set and the instant lies
     * between startDate and endDate, both bounds inclusive; a null endDate leaves the range open.
     * Example: Tuesday 08:30 yields hourFrom 256 and weekdayFrom 2, so hours must contain 256 and
     * weekDays must contain 2.
     */
    fun matches(zdt: ZonedDateTime): Boolean {
        val localTime = zdt.toLocalTime()
        val hourFrom = Companion.hourFrom(localTime)
        val localDate = zdt.toLocalDate()
        val weekdayFrom = Companion.weekdayFrom(localDate)
        // startDate and endDate are compared against this epoch-millisecond value, so they must be
        // held in the same unit.
        val dateTimeMillis = zdt.toInstant().toEpochMilli()

        val matchesHour = (hours and hourFrom) == hourFrom
        val matchesWeekDay: Boolean = (weekDays and weekdayFrom) == weekdayFrom
        val matchesDateWithinEndOfInterval = endDate?.let { it >= dateTimeMillis } ?: true
        val matchesDateWithinStartOfInterval = startDate <= dateTimeMillis

        return matchesHour && matchesWeekDay && matchesDateWithinEndOfInterval && matchesDateWithinStartOfInterval
    }

    /**
     * Requires every bit of hour to be set in hours, so a combined mask matches only if all its
     * hours are chosen, and 0 always matches.
     */
    fun matchesHour(hour: Int): Boolean = (hours and hour) == hour

    /**
     * Applies the same all-bits test to weekDays, e.g. ON_MONDAY or ON_FRIDAY matches only when
     * both days are set.
     */
    fun matchesWeekDay(weekDay: Int): Boolean = (weekDays and weekDay) == weekDay

    /**
     * Returned string contains the weekdays where
     * a dose should be taken in the format "MO,TU,WE,..."
     */
    @VisibleForTesting
    fun selectDays(): String? {
        // Codes are added in fixed Monday-to-Sunday order, e.g. weekDays 5 (Monday and Wednesday)
        // gives "MO,WE"; bits above Sunday are ignored, and null means no day is set.
        val result = mutableListOf<String>()
        (weekDays and ON_MONDAY).takeIf { it != 0 }?.let { result.add("MO") }
        (weekDays and ON_TUESDAY).takeIf { it != 0 }?.let { result.add("TU") }
        (weekDays and ON_WEDNESDAY).takeIf { it != 0 }?.let { result.add("WE") }
        (weekDays and ON_THURSDAY).takeIf { it != 0 }?.let { result.add("TH") }
        (weekDays and ON_FRIDAY).takeIf { it != 0 }?.let { result.add("FR") }
        (weekDays and ON_SATURDAY).takeIf { it != 0 }?.let { result.add("SA") }
        (weekDays and ON_SUNDAY).takeIf { it != 0 }?.let { result.add("SU") }
        return if (result.isEmpty()) null else StringUtils.join(result, ",")
    }

    /**
     * Returned array contains the hours where
     * a dose should be taken.
     */
    fun selectHoursToDayPlan(): List<Int>? {
        val result = mutableListOf<Int>()
        // Walks bits 0 to 23 with a shifting mask, so the result is ascending, e.g. AT_HOUR_8 or
        // AT_HOUR_20 gives [8, 20]. Higher bits are ignored, and null is returned instead of an
        // empty list.
        var hourValue: Int = AT_HOUR_0
        for (hour in 0..23) {
            if ((hours and hourValue) != 0) result.add(hour)
            hourValue = hourValue shl 1
        }
        return result.takeIf { it.isNotEmpty() }
    }

    fun selectLocalTimesToDayilyPlan(): List<LocalTime> {
        val result = mutableListOf<LocalTime>()
        // Fails with an exception when no hour bit is set, because the null from
        // selectHoursToDayPlan is forced; each hour becomes a time on the full hour.
        selectHoursToDayPlan()!!.forEach {
            result.add(LocalTime.of(it, 0))
        }
        return result
    }

    /**
     * Returned format:
     *
     * Hours[0,1,2,5,6,8]
     */
    override fun toString(): String = StringBuilder("Hours[").let { sb ->
        val length = HOURS.size
        // Lists the set hour indexes in ascending order with a trailing comma, which the next line
        // strips. For example, bits 0, 1 and 5 give "Hours[0,1,5]", and no bits give "Hours[]".
        for (i in 0 until length) if ((HOURS[i] and hours) != 0) sb.append(i).append(",")
        if (sb.endsWith(",")) sb.deleteCharAt(sb.length - 1)
        sb.append("]")
    }.toString()

    override fun describeContents(): Int = 0

    companion object {
        /**
         * getHour is always 0..23, so the index is always in range and the result is a single bit.
         */
        fun hourFrom(zdt: LocalTime): Int = HOURS[zdt.getHour()]

        fun weekdayFrom(zdt: LocalDate): Int = WEEKDAYS[weekdayIdxFrom(zdt)]

        fun localTimeToBitFlag(localTime: LocalDateTime): Int = HOURS[localTime.getHour()]

        /**
         * Compares for equality, so only a single-bit mask maps to a time; 0 or any combination of
         * bits returns null.
         */
        fun timeBitflagToLocalTime(hoursBits: Int): LocalTime? {
            val length = HOURS.size
            for (i in 0 until length) if (hoursBits == HOURS[i]) return LocalTime.of(i, 0)
            return null
        }

        /**
         * Monday-based index into WEEKDAYS, matching the bit order of the ON_ constants.
         */
        fun weekdayIdxFrom(zdt: LocalDate): Int = when (zdt.getDayOfWeek()) {
            DayOfWeek.MONDAY -> 0
            DayOfWeek.TUESDAY -> 1
            DayOfWeek.WEDNESDAY -> 2
            DayOfWeek.THURSDAY -> 3
            DayOfWeek.FRIDAY -> 4
            DayOfWeek.SATURDAY -> 5
            DayOfWeek.SUNDAY -> 6
        }

        /**
         * AT_HOUR_i equals 1 shl i. Indexing into HOURS and the shifting loop in
         * selectHoursToDayPlan both rely on this.
         */
        const val AT_HOUR_0 = 1
        const val AT_HOUR_1 = 1 shl 1
        const val AT_HOUR_2 = 1 shl 2
        const val AT_HOUR_3 = 1 shl 3
        const val AT_HOUR_4 = 1 shl 4
        const val AT_HOUR_5 = 1 shl 5
        const val AT_HOUR_6 = 1 shl 6
        const val AT_HOUR_7 = 1 shl 7
        const val AT_HOUR_8 = 1 shl 8
        const val AT_HOUR_9 = 1 shl 9
        const val AT_HOUR_10 = 1 shl 10
        const val AT_HOUR_11 = 1 shl 11
        const val AT_HOUR_12 = 1 shl 12
        const val AT_HOUR_13 = 1 shl 13
        const val AT_HOUR_14 = 1 shl 14
        const val AT_HOUR_15 = 1 shl 15
        const val AT_HOUR_16 = 1 shl 16
        const val AT_HOUR_17 = 1 shl 17
        const val AT_HOUR_18 = 1 shl 18
        const val AT_HOUR_19 = 1 shl 19
        const val AT_HOUR_20 = 1 shl 20
        const val AT_HOUR_21 = 1 shl 21
        const val AT_HOUR_22 = 1 shl 22
        const val AT_HOUR_23 = 1 shl 23

        /**
         * Every bit is set, bits 24 to 31 included, so it passes matchesHour for any hour and
         * selectHoursToDayPlan reports all 24 hours.
         */
        const val ALL_HOURS = 0.inv()

        /**
         * Weekday flags, with Monday in bit 0 through Sunday in bit 6.
         */
        const val ON_MONDAY = 1
        const val ON_TUESDAY = 1 shl 1
        const val ON_WEDNESDAY = 1 shl 2
        const val ON_THURSDAY = 1 shl 3
        const val ON_FRIDAY = 1 shl 4
        const val ON_SATURDAY = 1 shl 5
        const val ON_SUNDAY = 1 shl 6

        /**
         * The index equals the hour of day. hourFrom and localTimeToBitFlag look up flags here,
         * and toString and timeBitflagToLocalTime scan it.
         */
        val HOURS = intArrayOf(AT_HOUR_0, AT_HOUR_1, AT_HOUR_2, AT_HOUR_3, AT_HOUR_4, AT_HOUR_5,
                AT_HOUR_6, AT_HOUR_7, AT_HOUR_8, AT_HOUR_9, AT_HOUR_10, AT_HOUR_11,
                AT_HOUR_12, AT_HOUR_13, AT_HOUR_14, AT_HOUR_15, AT_HOUR_16, AT_HOUR_17,
                AT_HOUR_18, AT_HOUR_19, AT_HOUR_20, AT_HOUR_21, AT_HOUR_22, AT_HOUR_23)

        val WEEKDAYS = intArrayOf(ON_MONDAY, ON_TUESDAY, ON_WEDNESDAY, ON_THURSDAY,
                ON_FRIDAY, ON_SATURDAY, ON_SUNDAY)

        /**
         * Sets bits 0 to 7, so it covers all seven day flags.
         */
        const val ALL_WEEKDAYS = 255

    }

    /**
     * Meal restriction that exposes its string resource as the itemText required by
     * EnumAdapter.Item.
     */
    enum class RestrictionOption(@StringRes private val text: Int) : EnumAdapter.Item {
        NO_RESTRICTION(R.string.reminder_restriction_no_restriction),
        BEFORE_THE_MEAL(R.string.reminder_restriction_before_the_meal),
        DURING_THE_MEAL(R.string.reminder_restriction_during_the_meal),
        AFTER_THE_MEAL(R.string.reminder_restriction_after_the_meal);

        override val itemText: Int get() = text

    }

    /**
     * Source-only lint annotation listing the single-hour constants as the allowed values for
     * hours.
     */
    @IntDef(AT_HOUR_0,
            AT_HOUR_1,
            AT_HOUR_2,
            AT_HOUR_3,
            AT_HOUR_4,
            AT_HOUR_5,
            AT_HOUR_6,
            AT_HOUR_7,
            AT_HOUR_8,
            AT_HOUR_9,
            AT_HOUR_10,
            AT_HOUR_11,
            AT_HOUR_12,
            AT_HOUR_13,
            AT_HOUR_14,
            AT_HOUR_15,
            AT_HOUR_16,
            AT_HOUR_17,
            AT_HOUR_18,
            AT_HOUR_19,
            AT_HOUR_20,
            AT_HOUR_21,
            AT_HOUR_22,
            AT_HOUR_23)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Hours

    @IntDef(ON_MONDAY, ON_TUESDAY, ON_WEDNESDAY, ON_THURSDAY, ON_FRIDAY, ON_SATURDAY, ON_SUNDAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WeekDays
}
