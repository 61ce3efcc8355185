/*
 * Decides whether an order refers to an item by checking the order item's _id first, then its
 * drug's pzn; either equality is enough. Null-safe calls make a missing order item or drug compare
 * as null.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import javax.inject.Inject

class OrderItemMatcher @Inject constructor() : ((Item, Order) -> Boolean) {

  private fun matchesByPzn(
    order: Order,
    item: Item?,
  ): Boolean =
      order.orderItem?.drug?.pzn == item?.drug?.pzn

  private fun matchesById(
    order: Order,
    item: Item,
  ): Boolean =
      order.orderItem?._id == item._id

  override fun invoke(item: Item, order: Order): Boolean =
      matchesById(order, item) || matchesByPzn(order, item)
}
