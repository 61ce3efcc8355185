/*
 * Sets an order's allowSubstitute flag to the passed completed value, fetching the order, then its
 * cart, and saving the changed copy into that cart.
 */
package app.di.business

import app.preorder5.CartByIdSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable3
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

class UpdateOrderStatusCompletable @Inject constructor(
    private val preorderManager: PreorderManager,
    private val cartByIdUseCase: CartByIdSingle
) : IoMainCompletable3<Long, Long, Boolean> {

    override fun unscheduledStream(cartId: Long, orderId: Long, completed: Boolean): Completable {
        return preorderManager
            .order(orderId, cartId)
            .flatMapCompletable { order ->
                cartByIdUseCase.unscheduledStream(cartId).flatMapCompletable { cart ->
                    val updatedOrder = order.copy(allowSubstitute = completed)
                    preorderManager.updateOrder(cart, updatedOrder)
                }
            }
    }
}
