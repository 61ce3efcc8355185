/*
 * Loads drug details for the order's item through the manager's drugManager, then writes the
 * loaded item back into the same order and emits that order.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Single

class OrderDrugDetailsLoader(private val manager: PreorderManagerImpl) : (Order) -> Single<Order> {

    override operator fun invoke(order: Order): Single<Order> =
            manager.drugManager.loadDrugDetails(order.orderItem).map(OrderItemAssigner(order))

}
