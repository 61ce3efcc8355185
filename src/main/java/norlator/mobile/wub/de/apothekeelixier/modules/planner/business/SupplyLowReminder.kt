package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import cg.f_2

data class SupplyLowReminder(private val pzn: String, val time: f_2)
