/*
 * Returns the first cart whose isOpen is true and throws NoSuchElementException when no cart
 * matches.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

object OpenCartFinder : (List<Cart>) -> Cart {

    override operator fun invoke(carts: List<Cart>): Cart = carts.first { cart -> cart.isOpen == true }

}
