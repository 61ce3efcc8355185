/*
 * Stores items in a cart: withItems returns a copy holding them, then each order built from them
 * by OrdersForItemsStream is written to the cart through CartOrderCompletable.
 */
package app.di.business

import app.streams.OrdersForItemsStream
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class UpdateCartItemsCompletable(
    private val updateCartUseCase: CartOrderCompletable,
    private val coalesceItemsToOrders: OrdersForItemsStream,
    private val items: List<Item>?
) : IoMainCompletable<Long> {

    @Inject
    constructor(
        updateCartUseCase: CartOrderCompletable,
        coalesceItemsToOrders: OrdersForItemsStream
    ) : this(updateCartUseCase, coalesceItemsToOrders, null)

    fun withItems(items: List<Item>): UpdateCartItemsCompletable =
        UpdateCartItemsCompletable(updateCartUseCase, coalesceItemsToOrders, items)

    override fun unscheduledStream(cartId: Long): Completable {
        val itemsFromCart = this.items
            ?: throw IllegalStateException("items should be set via wither items()")

        // flatMapCompletable does not wait for one update to finish before subscribing to the
        // next; it completes once every update has.
        return coalesceItemsToOrders.unscheduledStream(itemsFromCart).flatMapCompletable { order ->
            updateCartUseCase
                .withOrder(order)
                .unscheduledStream(cartId)
        }
    }
}
