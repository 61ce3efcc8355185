/*
 * Turns a count and a frequency into the hours and weekDays bitmasks of Interval, computed once in
 * init from the options and the date in today. Daily spreads the count over hours 8 to 20, while
 * the weekly options fix one hour and spread the count over weekdays starting at today's. The
 * companion generators OR together HOURS or WEEKDAYS entries at evenly spaced indices.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import org.threeten.bp.ZonedDateTime

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter

import kotlin.math.max
import kotlin.math.min

import kotlinx.android.parcel.Parcelize

@Deprecated("No longer used in app - only kept only for db migration purposes")
@Parcelize
data class IntervalManual(
    val numberOption: NumberOption = NumberOption._1x,
    val frequencyOption: FrequencyOption = FrequencyOption.WEEKLY_EVENINGS,
    val today: ZonedDateTime = ZonedDateTime.now()
) : Interval() {
    enum class NumberOption(
        @StringRes override val itemText: Int,
        internal val numTimes: Int
    ) : EnumAdapter.Item {
        _1x(R.string.interval_manual_1x, 1),
        _2x(R.string.interval_manual_2x, 2),
        _3x(R.string.interval_manual_3x, 3),
        _4x(R.string.interval_manual_4x, 4),
        _5x(R.string.interval_manual_5x, 5),
        _6x(R.string.interval_manual_6x, 6)
    }

    enum class FrequencyOption(
        @StringRes override val itemText: Int
    ) : EnumAdapter.Item {
        DAILY(R.string.interval_manual_daily),
        WEEKLY_MORNINGS(R.string.interval_manual_weekly_mornings),
        WEEKLY_EVENINGS(R.string.interval_manual_weekly_evenings)
    }

    @VisibleForTesting
    constructor(hours: Int, weekdays: Int) : this() {
        this.hours = hours
        this.weekDays = weekdays
    }

    init {
        val weekdayIdx = Interval.weekdayIdxFrom(today.toLocalDate())

        val generatedWeekdays: Int
        val generatedHours: Int
        when (frequencyOption) {
            FrequencyOption.DAILY -> {
                generatedHours = generateHours(8, 20, numberOption.numTimes)
                generatedWeekdays = 255
            }

            FrequencyOption.WEEKLY_MORNINGS -> {
                generatedHours = IntervalDaily.Option.MORNING.hour
                generatedWeekdays = generateWeekDays(weekdayIdx, numberOption.numTimes)
            }

            FrequencyOption.WEEKLY_EVENINGS -> {
                generatedHours = IntervalDaily.Option.EVENING.hour
                generatedWeekdays = generateWeekDays(weekdayIdx, numberOption.numTimes)
            }
        }

        this.hours = generatedHours
        this.weekDays = generatedWeekdays
    }

    companion object {
        fun generateHours(hourFrom: Int, hourTo: Int, numTimes: Int): Int {
            require(hourFrom >= 0) { "hourFrom < 0" }
            require(hourTo <= 23) { "hourTo > 23" }
            require(hourFrom < hourTo) { "hourFrom >= hourTo" }
            require(numTimes > 0) { "number <= 0" }

            var finalValue = 0

            val hoursLenFloat = (hourTo - hourFrom).toFloat()
            // Divides the span by one less than the count, capped at the span and floored at 1.
            // From 8 to 20 with 3 times, sliceLen is 12/2 = 6, giving hours 8, 14 and 20. With 1
            // time it is 12/1, so only hour 8 is set.
            val sliceLen = hoursLenFloat / max(min(hoursLenFloat, (numTimes - 1).toFloat()), 1f)

            for (i in 0 until numTimes) {
                // Truncates toward zero and clamps to hourTo. Counts above the span repeat
                // indices, which OR in as no-ops.
                val slideIndex = min((hourFrom + (i * sliceLen)).toInt(), hourTo)

                finalValue = finalValue or HOURS[slideIndex]
            }

            return finalValue
        }

        fun generateWeekDays(weekdayFrom: Int, numTimes: Int): Int {
            require(weekdayFrom in 0..WEEKDAYS.size) { "weekdayIdx out of bounds: $weekdayFrom" }

            var finalValue = 0

            val daysLenFloat = WEEKDAYS.size.toFloat()
            // When numTimes is at least WEEKDAYS.size the slice is 1 and every day is hit. A
            // numTimes of 0 skips the loop and returns 0.
            val sliceLen = daysLenFloat / min(daysLenFloat, numTimes.toFloat())

            for (i in 0 until numTimes) {
                // The modulo wraps spaced indices past the last weekday back to the start of
                // WEEKDAYS.
                val slideIndex = ((weekdayFrom + (i * sliceLen)).toInt()) % WEEKDAYS.size

                finalValue = finalValue or WEEKDAYS[slideIndex]
            }

            return finalValue
        }
    }
}
