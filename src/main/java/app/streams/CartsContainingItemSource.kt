/*
 * Finds which stored carts hold a given item. It loads all carts through the preorder manager and
 * keeps those whose order list has at least one order that the matcher pairs with the item.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

class CartsContainingItemSource @Inject constructor(
    private val preorderManager: PreorderManager,
    private val itemByOrderSelector: OrderItemMatcher
) : IoMainSingle<List<Cart>, Item> {
    override fun unscheduledStream(item: Item): Single<List<Cart>> =
        preorderManager
            .getAllCarts()
            .map {
                // Cart order is kept. A cart with an empty order list never matches, and no match
                // yields an empty list rather than an error.
                it.filter { cart ->
                    cart.orderList.any { order ->
                        itemByOrderSelector(item, order)
                    }
                }
            }
}
