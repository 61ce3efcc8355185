/*
 * Models one drug list entry: the drug item, optional reminder details and whether it may be
 * selected. ReminderInfo distinguishes no reminder, a plain reminder and one that also tracks pill
 * stock. Frequency turns a Reminder into display hour strings, picking Hourly for from-to
 * reminders and Daily otherwise. RemainingPills pairs a stock level with a text color resource and
 * the time the pills last.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.net.Uri
import androidx.annotation.ColorRes
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

data class DrugListItem(val item: Item, val reminderInfo: ReminderInfo = ReminderInfo.None, val selectionState: SelectionState = SelectionState.Selectable) : DisplayableDrugListItem() {

    /**
     * Declared in the body, so uuid and isSelected are left out of equals, hashCode and copy; each
     * copy() gets a fresh uuid and isSelected starts false again.
     */
    val uuid = UUID.randomUUID().toString()
    val canBeSelected: Boolean
        get() {
            return selectionState != SelectionState.NotSelectable
        }

    val hasReminder: Boolean
        get() {
            return reminderInfo !is ReminderInfo.None
        }
    val itemImage: Uri?
        get() {
            return item.imageUrl
        }

    var isSelected = false

    sealed class ReminderInfo {
        object None : ReminderInfo()
        data class Basic(val frequency: Frequency, val reminder: Reminder) : ReminderInfo()
        data class IntakeReminder(val reminder: Reminder, val frequency: Frequency, val remainingPills: RemainingPills) : ReminderInfo()

        sealed class Frequency private constructor(val hours : List<String>) {
            companion object {
                /**
                 * Called as Frequency[reminder].
                 */
                operator fun get(reminder: Reminder) =
                        when {
                            reminder.isFromToReminder -> Hourly(reminder)
                            else -> Daily(reminder)
                        }
                internal val HOUR_FORMAT = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT)
            }
            data class Daily(
                    val intervals: List<Interval>
            ) : Frequency(listOf(intervals.joinToString(transform = SelectedHourFormatter))) {
                /**
                 * Null intervals are dropped before formatting.
                 */
                constructor(reminder: Reminder) : this(reminder.intervalList.filterNotNull())
            }

            /**
             * Hours holds two entries, the local start and end hour formatted as HH:mm, for
             * example 08:00 and 20:00.
             */
            data class Hourly(val interval: IntervalFromTo) : Frequency(listOf(interval.localStartHour(), interval.localEndHour()).map { it.format(HOUR_FORMAT) }) {
                // Throws if the interval list is empty or its first interval is not an
                // IntervalFromTo.
                constructor(reminder: Reminder) : this(reminder.intervalList.first() as IntervalFromTo)
            }
        }

        sealed class RemainingPills private constructor(
                @ColorRes val textColor: Int
        ) {

            /**
             * Passes -1 rather than a color resource and keeps the -1.0 pill default.
             */
            object NoInfo : RemainingPills(-1) {
                override val timeLeft: TimeLeftUnit = TimeLeftUnit.None
            }

            data class Enough(override val availablePills: Double, override val timeLeft: TimeLeftUnit) : RemainingPills(R.color.text_secondary)
            data class RunningLow(override val availablePills: Double, override val timeLeft: TimeLeftUnit) : RemainingPills(R.color.wub_orange)
            data class AlmostEmpty(override val availablePills: Double, override val timeLeft: TimeLeftUnit) : RemainingPills(R.color.text_warning)
            /**
             * Defaults to zero pills and no time left.
             */
            data class OutOfPills(override val availablePills: Double = 0.0, override val timeLeft: TimeLeftUnit = TimeLeftUnit.None) : RemainingPills(R.color.text_warning)

            sealed class TimeLeftUnit {
                object None : TimeLeftUnit() {
                    override val count: Int = -1
                }

                abstract val count: Int

                data class Days(override val count: Int) : TimeLeftUnit()
                data class Weeks(override val count: Int) : TimeLeftUnit()
                data class Months(override val count: Int) : TimeLeftUnit()
            }

            /**
             * Every data subclass overrides this, so only NoInfo reports -1.0.
             */
            open val availablePills: Double = -1.0
            abstract val timeLeft: TimeLeftUnit
        }
    }

}
