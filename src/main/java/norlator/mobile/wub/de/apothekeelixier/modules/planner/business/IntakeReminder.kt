package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant as f_2
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

data class IntakeReminder(
    val what: Item,
    val time: f_2,
    val drugConsumption: DrugConsumption
)
