/*
 * Builds a developer-toolbox text describing every drug list item together with its reminder. The
 * use case's list is folded into one string, and each entry gives the drug name, the reminder's
 * start and end dates and its intervals. The text is then wrapped in a DeveloperInfo titled
 * Reminders and tied to the reload-reminders action.
 */
package app.streams

import app.dayplan.GetDrugListItemsUseCase
import app.developer.DeveloperAction
import app.developer.DeveloperInfo
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@DeveloperToolbox
class ReminderListItemFormatter @Inject constructor(
    private val getAllRemindersListItemsUseCase: GetDrugListItemsUseCase) : IoMainSingle0<DeveloperInfo> {

    companion object {
        /**
         * Locale.ROOT keeps the formatted digits and layout independent of the user's locale.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
    }

    override fun unscheduledStream(): Single<DeveloperInfo> {
        return getAllRemindersListItemsUseCase.start()
            .map { reminders ->
                reminders.fold("") { acc, item ->
                    val separator = if (acc.isEmpty()) {
                        ""
                    } else {
                        "\n\n"
                    }
                    acc + separator + formatDrugListItem(item)
                }
            }
            .map {
                DeveloperInfo.Simple(DeveloperAction.ReloadRemindersAction, "Reminders", it)
            }
    }

    private fun formatDrugListItem(item: DrugListItem): String {
        // A missing drug shows up as the text null, because Kotlin string templates render a null
        // value that way.
        val name = item.item.drug?.name
        // Basic and intake reminders are formatted identically. Any other reminder info yields an
        // empty part, which leaves just the name followed by a trailing space.
        val reminder =
            when (val reminderInfo = item.reminderInfo) {
                is DrugListItem.ReminderInfo.Basic ->
                    reminderInfo.let {
                        val reminder = reminderInfo.reminder
                        val start = dateFormat.format(reminder.startDate)
                        val end = dateFormat.format(reminder.endDate)
                        val intervals = formatIntervals(reminder.intervalList)
                        "$start $end\n$intervals"
                    }
                is DrugListItem.ReminderInfo.IntakeReminder ->
                    reminderInfo.let {
                        val reminder = reminderInfo.reminder
                        val start = dateFormat.format(reminder.startDate)
                        val end = dateFormat.format(reminder.endDate)
                        val intervals = formatIntervals(reminder.intervalList)
                        "$start $end\n$intervals"
                    }
                else -> ""
            }
        // The result is the name, a space and the start date, then another space, the end date, a
        // newline and the interval lines.
        return "$name $reminder"
    }

    private fun formatIntervals(intervals: List<Interval?>?): String {
        // A null interval list gives an empty string, and null entries inside a list are dropped
        // before formatting.
        return if (intervals == null) {
            ""
        } else {
            intervals
                .filterNotNull()
                .fold("") { acc, interval ->
                    val sep = if (acc.isEmpty()) {
                        ""
                    } else {
                        "\n"
                    }
                    val from = timeFormat.format(interval.startDate)
                    val to = timeFormat.format(interval.endDate)
                    val amount = interval.dosage
                    val unit = interval.dosageUnit
                    // Each interval adds two lines: a time range such as 08:00 - 09:30, then the
                    // dosage and its unit. Consecutive intervals are joined by a single newline.
                    acc + sep + from + " - " + to + "\n" + amount + " " + unit
                }
        }
    }
}
