/*
 * Function-type comparator that orders Order instances by ascending sortOrder and is shared as a
 * singleton.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

internal class OrderSortComparator : (Order, Order) -> Int {

    companion object {
        val instance = OrderSortComparator()
    }

    /**
     * Explicit comparisons avoid overflow from subtraction. For example, sortOrder values 5 and
     * Int.MAX_VALUE give -1.
     */
    override fun invoke(lhs: Order, rhs: Order) =
        when {
            lhs.sortOrder < rhs.sortOrder -> -1
            lhs.sortOrder == rhs.sortOrder -> 0
            else -> 1
        }
}
