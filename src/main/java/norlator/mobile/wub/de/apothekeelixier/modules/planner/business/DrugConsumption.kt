/*
 * Groups a pzn, an amount and a dosage unit, each of which may be null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

data class DrugConsumption(
    val pzn: String?,
    val amount: Double?,
    val dosageUnit: String?
)
