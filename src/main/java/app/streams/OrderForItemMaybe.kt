/*
 * Finds the order for an item in the most recently modified cart that contains the item. The carts
 * are sorted by dateModified, newest first. An empty cart list yields an empty Maybe.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Maybe
import javax.inject.Inject

class OrderForItemMaybe @Inject constructor(
  private val cartsWithItemUseCase: CartsContainingItemSource,
  private val itemByOrderSelector: OrderItemMatcher,
) : IoMainMaybe<Item, Order> {

  override fun unscheduledStream(itemWeSearchFor: Item): Maybe<Order> {
    return cartsWithItemUseCase.unscheduledStream(itemWeSearchFor)
        .map { carts -> carts.sortedByDescending { it.dateModified } }
        .flatMapMaybe { carts ->
          if (carts.isNotEmpty()) {
            // Only the newest cart is searched. If none of its orders satisfies the matcher, first
            // throws NoSuchElementException and the Maybe fails with that error.
            Maybe.fromCallable { carts.first() }
                .map { cart ->
                  cart.orderList.first { order ->
                    itemByOrderSelector(
                        itemWeSearchFor,
                        order
                    )
                  }
                }
          } else {
            Maybe.empty()
          }
        }
  }
}
