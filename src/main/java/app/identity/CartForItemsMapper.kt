/*
 * Maps any item list to the cart given at construction; the list's contents are ignored.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

class CartForItemsMapper(private val cart: Cart) : (List<Item>) -> Cart {

    override operator fun invoke(p1: List<Item>) = cart

}
