package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant as f_2

data class SupplyLowReminder(private val pzn: String, val time: f_2)
