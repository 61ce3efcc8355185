/*
 * Decides, for one stored reminder, whether its interval list can be converted to IntervalDaily or
 * IntervalFromTo form, and if so builds the replacement list. The string is decoded when the
 * object is built. convertIntervals must run before isConverted, isUnconvertible or
 * encodeIntervals give meaningful answers, and encodeIntervals returns null unless a conversion
 * happened. The companion's isStueckDrug is a separate check on items.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalDaily
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalHourly
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalManual

class ReminderConverter(
    private val id: Long,
    private val data: String
) {

    private val intervalListPersister = GsonPersisterIntervalList

    /**
     * The decoded list must not be null; a null result throws here, in the constructor.
     */
    private val intervals: MutableList<Interval> =
        intervalListPersister.getSingleton().decodeIntervalsFromString(data)!!.toMutableList()
    private var convertedIntervals: List<Interval>? = null
    private var unconvertible = false
    private var converted = false

    /**
     * Cases are checked in order: any manual interval marks the reminder unconvertible, otherwise
     * an all-hourly or all-daily list is converted. An empty list counts as all-hourly and then
     * fails the size check, so it is unconvertible; a mix of hourly and daily intervals sets
     * neither flag and leaves the reminder untouched.
     */
    fun convertIntervals() {
        when {
            intervals.any { it is IntervalManual } -> unconvertible = true
            intervals.all { it is IntervalHourly } -> convertHourlyIntervals()
            intervals.all { it is IntervalDaily } -> convertDailyIntervals()
        }
    }

    fun encodeIntervals() =
        convertedIntervals?.let { intervalListPersister.getSingleton().encodeIntervalsToString(it) }

    fun getReminderId() = id

    fun isUnconvertible() = unconvertible

    fun isConverted() = converted

    /**
     * Up to four daily intervals are kept, ordered by selectedLocalHour with their piece dosage
     * cleared; five or more make the reminder unconvertible.
     */
    private fun convertDailyIntervals() {
        if (intervals.size > 4) {
            unconvertible = true
        } else {
            convertedIntervals = intervals.filterIsInstance<IntervalDaily>()
                .sortedBy { it.selectedLocalHour }
                .map { interval -> interval.clearPieceDosage() as IntervalDaily }

            converted = true
        }
    }

    /**
     * Only a single hourly interval converts: its option sets the start and end hour of a new
     * IntervalFromTo (FROM_8_TO_22 gives 8 and 22), its piece dosage is copied, and fillHours
     * produces the result.
     */
    private fun convertHourlyIntervals() {
        if (intervals.size != 1) {
            unconvertible = true
        } else {
            converted = true

            convertedIntervals = intervals.filterIsInstance<IntervalHourly>().map { interval ->
                val intervalFromTo = when (interval.option) {
                    IntervalHourly.Option.FROM_6_TO_20 -> IntervalFromTo()
                            .copyPieceDosage(interval)
                            .setStartAndEndHour(6, 20)
                    IntervalHourly.Option.FROM_6_TO_22 -> IntervalFromTo()
                            .copyPieceDosage(interval)
                            .setStartAndEndHour(6, 22)
                    IntervalHourly.Option.FROM_8_TO_20 -> IntervalFromTo()
                            .copyPieceDosage(interval)
                            .setStartAndEndHour(8, 20)
                    IntervalHourly.Option.FROM_8_TO_22 -> IntervalFromTo()
                            .copyPieceDosage(interval)
                            .setStartAndEndHour(8, 22)
                }

                intervalFromTo.fillHours()
            }
        }
    }

    /**
     * Equality and hash use only id and the raw stored string, never the conversion state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderConverter) return false

        if (id != other.id) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReminderConverter(id=$id, data=$data)"
    }

    companion object ReminderItemFilter {

        /**
         * A null item, or an item whose drug is null, gives false.
         */
        fun isStueckDrug(item: Item?) =
            item?.let {
                item.itemType == Item.ItemType.DRUG &&
                item.drug?.packageUnit == "Stück"
            } ?: false

    }
}
