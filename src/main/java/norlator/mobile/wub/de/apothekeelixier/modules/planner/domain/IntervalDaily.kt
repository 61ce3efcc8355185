/*
 * Daily schedule whose hour comes either from a preset Option or from a manually chosen hour mask.
 * Every setter also sets weekDays to ALL_WEEKDAYS, so the interval applies on every day; init
 * applies a non-manual preset at construction, and later setter calls overwrite it.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import androidx.annotation.StringRes

import org.threeten.bp.LocalTime

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntervalDaily (
        var option: Option = Option.MORNING
) : Interval() {

    init {
        if (option != Option.MANUAL) {
            setHourOption(option)
        }
    }

    /**
     * this() first applies the MORNING preset in init, and setManualOption then replaces it with
     * MANUAL and the given mask.
     */
    constructor(hours: Int) : this() {
        setManualOption(hours)
    }

    /**
     * Index of the lowest set hour bit, e.g. AT_HOUR_13 gives 13; an empty mask also gives 0.
     */
    val hourOfDay: Int
        get() {
            (0 until Interval.HOURS.size).forEach { i ->
                if ((Interval.HOURS[i] and hours) != 0) return i
            }
            return 0
        }

    /**
     * MANUAL carries hour 0, i.e. no hour bit, so a manual hour must be set through
     * setManualOption or setMaualAtLocalTime instead.
     */
    fun setHourOption(option: Option) {
        if (option == Option.MANUAL) {
            throw IllegalArgumentException("No hour specified for manual input!")
        }
        this.option = option
        weekDays = Interval.ALL_WEEKDAYS
        hours = this.option.hour
    }

    fun setManualOption(hours: Int) {
        option = Option.MANUAL
        weekDays = Interval.ALL_WEEKDAYS
        this.hours = hours
    }

    /**
     * Keeps only the hour, e.g. 07:45 sets AT_HOUR_7.
     */
    fun setMaualAtLocalTime(localTime: LocalTime) {
        option = Option.MANUAL
        weekDays = Interval.ALL_WEEKDAYS
        hours = Interval.HOURS[localTime.getHour()]
    }

    /**
     * Only option is compared, and hashCode matches it, so two MANUAL instances with different
     * hours are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is IntervalDaily) return false
        return option == (other as IntervalDaily).option
    }

    override fun hashCode() = option.hashCode()

    enum class Option(@StringRes val text: Int, val hour: Int) : EnumAdapter.Item {
        MORNING(R.string.interval_daily_morning, Interval.AT_HOUR_8),
        MIDDAY(R.string.interval_daily_midday, Interval.AT_HOUR_13),
        EVENING(R.string.interval_daily_evening, Interval.AT_HOUR_18),
        NIGHT(R.string.interval_daily_night, Interval.AT_HOUR_22),
        MANUAL(R.string.interval_daily_manual, 0);

        override val itemText: Int get() = text

        companion object {
            /**
             * Maps an hour flag back to its preset, e.g. AT_HOUR_13 gives MIDDAY; any value no
             * preset carries falls back to MANUAL.
             */
            fun forHour(hour: Int) = values().firstOrNull { hour == it.hour } ?: MANUAL
        }
    }
}
