/*
 * Splits a cart's orders by whether they carry an offer and totals the offered ones; each value is
 * computed on first access and then cached.
 */
package preorder2

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class CartSummary(private val cart: Cart) {
    val ordersWithOffer: List<Order> by lazy {
        cart.orderList.filter { order -> order.offer != null }
    }
    val ordersWithoutOffer: List<Order> by lazy {
        cart.orderList.filter { order -> order.offer == null }
    }

    val totalPrice: Double by lazy {
        // A missing price counts as 0.0. For example, amount 2 at 3.5 plus amount 1 without
        // pricing gives 7.0.
        ordersWithOffer.sumOf { it.amount * (it.offer?.pricing?.price ?: 0.0) }
    }
}
