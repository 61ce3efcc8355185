/*
 * Builds one Order for each distinct item in a list that may repeat items, and reuses
 * allowSubstitute from the item's most recent order when one exists.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Observable
import javax.inject.Inject

class OrdersForItemsStream @Inject constructor(
    private val getMostRecentOrderForItemUseCase: OrderForItemMaybe
) : IoMainObservable<Order, List<Item>> {

    /**
     * distinct relies on equals, and concatMapMaybe keeps the order of first occurrence. For
     * example, [A, B, A] yields A with amount 2, then B with amount 1. An empty list completes
     * without any orders.
     */
    override fun unscheduledStream(items: List<Item>): Observable<Order> =
        Observable.fromIterable(items.distinct()).concatMapMaybe { item ->
            // the amount of an order is how often the item occurs in the list
            val count = items.count { it == item }
            // When there is no past order the Maybe is empty, and defaultIfEmpty supplies an Order
            // that keeps Order's default allowSubstitute.
            getMostRecentOrderForItemUseCase.unscheduledStream(item)
                .map { pastOrder ->
                    Order(
                        orderItem = item,
                        amount = count,
                        allowSubstitute = pastOrder.allowSubstitute
                    )
                }
                .defaultIfEmpty(
                    Order(
                        orderItem = item,
                        amount = count
                    )
                )
        }
}
