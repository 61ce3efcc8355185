/*
 * Pairs an Item with the instant it is due and the consumption to take at that time.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

data class IntakeReminder(
    val what: Item,
    val time: Instant,
    val drugConsumption: DrugConsumption
)
