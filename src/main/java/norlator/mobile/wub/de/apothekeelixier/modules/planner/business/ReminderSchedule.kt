package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.ZonedDateTime as u_2

data class ReminderSchedule(
    val from: u_2,
    val to: u_2,
    val supply: StockTracker,
    val intakes: List<IntakeReminder>,
    val supplyLowReminder: List<SupplyLowReminder>
)
