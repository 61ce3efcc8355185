/*
 * Describes the reminders for a period from start to end, together with the tracked supply, the
 * intake reminders and the low-supply reminders.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.ZonedDateTime

data class ReminderSchedule(
    val from: ZonedDateTime,
    val to: ZonedDateTime,
    val supply: StockTracker,
    val intakes: List<IntakeReminder>,
    val supplyLowReminder: List<SupplyLowReminder>
)
