/*
 * Reloads drug details for each order's item and emits the orders rebuilt as copies holding the
 * refreshed items.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Single
import io.reactivex.Observable
import javax.inject.Inject

class RefreshOrdersSingle @Inject constructor(
    private val loadDrugDetailsUseCase: DrugDetailsSingle
) : IoMainSingle<List<Order>, List<Order>> {

    override fun unscheduledStream(orders: List<Order>): Single<List<Order>> {
        // concatMapSingle handles orders one at a time, so the output keeps the input order; any
        // failure fails the whole list.
        return Observable.fromIterable(orders)
            .concatMapSingle { order ->
                val orderItem = order.orderItem!!
                loadDrugDetailsUseCase.unscheduledStream(orderItem)
                    .map { item -> order.copy(orderItem = item) }
            }.toList()
    }
}
