/*
 * Like OrderItemAssigner, it replaces the captured order's item in place and returns that same
 * changed order.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class OrderItemSetter(private val order: Order) : (Item) -> Order {

    override operator fun invoke(item: Item) = with(order) {
        orderItem = item
        this
    }

}
