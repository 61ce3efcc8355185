/*
 * Keeps a remaining amount per pzn, seeded from the inventory, which planned intakes draw down.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem

class StockTracker(inventory: Collection<DrugInventoryItem>) {

    companion object
    private val amounts = inventory.associate { it.pzn to it.availableAmount }.toMutableMap()

    private fun availableAmount(pzn: String): Double = amounts[pzn] ?: 0.0

    fun decrease(pzn: String, amount: Double, afterDecrease: (pzn: String, amount: Double) -> Unit) {
        val available = availableAmount(pzn)
        if (available > 0.0) {
            // Floors at zero, e.g. 3.0 minus 5.0 stores 0.0; unknown or empty entries stay
            // unchanged, and the callback still reports them.
            val newAmount = (available - amount).coerceAtLeast(0.0)
            amounts[pzn] = newAmount
        }
        afterDecrease(pzn, availableAmount(pzn))
    }

    fun hasStock(pzn: String): Boolean {
        if (!amounts.containsKey(pzn)) return false
        return availableAmount(pzn) > 0.0
    }
}
