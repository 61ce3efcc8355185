/*
 * Ignores the order list and always returns the cart captured at construction, so a chain
 * continues with that cart.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class ConstantCartMapper(private val cart: Cart) : (List<Order>) -> Cart {

    override operator fun invoke(p1: List<Order>) = cart

}
