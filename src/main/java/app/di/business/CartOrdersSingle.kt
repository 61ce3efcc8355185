/*
 * Turns a cart id into the rows of a cart list. The cart's orders are copied into a list and
 * passed through `RefreshOrdersSingle`. The resulting orders are then emitted one by one, and each
 * is wrapped in an `Item` row. The rows are collected again, and a header is put in front of them
 * only when at least one row exists. The small mapper objects are the steps of this chain, in the
 * same order in which it applies them.
 */
package app.di.business

import app.bravadex.CartItem as CartRow
import app.bravadex.CartItem.Header as CartHeader
import app.bravadex.CartItem.Item as CartItem
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import javax.inject.Inject

class CartOrdersSingle @Inject constructor(
    private val preorderManager: PreorderManager,
    private val refreshDetailsWhenNeededUseCase: RefreshOrdersSingle
) : IoMainSingle<List<CartRow>, Long> {

    /**
     * `fromIterable` and `toList` keep order, so the rows follow the list returned by the refresh
     * step.
     */
    override fun unscheduledStream(item: Long): Single<List<CartRow>> = item
        .let(preorderManager::cartById)
        .map(CartToOrdersMapper)
        .flatMap(refreshDetailsWhenNeededUseCase::unscheduledStream)
        .flatMapObservable(OrdersToObservableMapper)
        .map(OrderToCartItemMapper)
        .toList()
        .map(AddCartHeaderMapper)

    private object CartToOrdersMapper : (Cart) -> List<Order> {
        // Copies `orderList` into a `List` so the refresh step gets a list whatever collection the
        // cart holds.
        override fun invoke(cart: Cart) = cart.orderList.toList()
    }

    private object OrdersToObservableMapper : (List<Order>) -> ObservableSource<Order> {
        /**
         * An empty list completes at once, so `toList` yields an empty list and no header is
         * added.
         */
        override fun invoke(orders: List<Order>) = orders.let { Observable.fromIterable(it) }
    }

    private object OrderToCartItemMapper : (Order) -> CartItem {
        override fun invoke(order: Order) = order.let(::CartItem)
    }

    // A header row is only shown when the cart has items.
    private object AddCartHeaderMapper : (List<CartItem>) -> List<CartRow> {
        /**
         * For example, three items give four rows: the header and then the three items. No items
         * make `takeIf` return null, and `orEmpty` then gives an empty list.
         */
        override fun invoke(cartContentItems: List<CartItem>) = cartContentItems
            .takeIf(List<CartItem>::isNotEmpty)
            ?.let {
                listOf(
                    CartHeader(R.string.preorder_medicament_list_header),
                    *it.toTypedArray()
                )
            }.orEmpty()
    }
}
