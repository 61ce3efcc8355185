/*
 * Deletes one order from a cart: withCartId returns a copy holding the cart id, and
 * unscheduledStream then fetches the cart, then the order, and deletes it.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteCartOrdersCompletable(
    private val preOrderManager: PreorderManager,
    private val cartRepository: CartRepository,
    private val cartId: Long?
) : IoMainCompletable<Long> {

    @Inject
    constructor(
        preOrderManager: PreorderManager,
        cartRepository: CartRepository
    ) : this(preOrderManager, cartRepository, null)

    fun withCartId(cartId: Long): DeleteCartOrdersCompletable =
        DeleteCartOrdersCompletable(preOrderManager, cartRepository, cartId)

    override fun unscheduledStream(orderId: Long): Completable {
        // On an instance not made by withCartId this throws at call time, before any stream
        // exists.
        val cartId = this.cartId
            ?: throw IllegalStateException("cartId should be set via wither")

        // The order is looked up only after the cart lookup succeeds.
        return preOrderManager.cartById(cartId).flatMapCompletable {
            preOrderManager.order(orderId, cartId).flatMapCompletable {
                when (it) {
                    // Order.EMPTY means nothing to delete, so the stream simply completes.
                    Order.EMPTY -> Completable.complete()
                    else -> preOrderManager.deleteOrder(it)
                }
            }
        }
    }
}
