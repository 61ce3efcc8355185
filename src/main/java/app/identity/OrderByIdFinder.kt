/*
 * Finds the first order with the given id in a cart's order list and falls back to Order.EMPTY
 * instead of null when none matches.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class OrderByIdFinder(private val orderId: Long) : (Cart) -> Order {

    override operator fun invoke(cart: Cart) = cart.orderList.firstOrNull { order ->
        orderId == order.id
    } ?: Order.EMPTY

}
