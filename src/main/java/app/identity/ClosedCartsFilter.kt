/*
 * Returns a new list of only the carts whose isOpen is false, keeping their order.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

object ClosedCartsFilter : (List<Cart>) -> List<Cart> {

    override operator fun invoke(p1: List<Cart>) = p1.filter { cart -> cart.isOpen == false }

}
