/*
 * Predicate that is true only for carts whose cartId equals the constructor's id.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

class CartIdMatcher(private val cartId: Long) : (Cart) -> Boolean {

    override operator fun invoke(cart: Cart) = cart.cartId == cartId

}
