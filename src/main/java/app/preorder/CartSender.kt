/*
 * Marks a cart as sent: it loads the cart by id, then saves a copy that is closed, has status SENT
 * and carries the send time. The stream is returned unscheduled, so callers pick threads.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class CartSender @Inject constructor(
        private val preorderManager: PreorderManager
) : IoMainCompletable<Long> {

    override fun unscheduledStream(cartId: Long): Completable {
        return preorderManager.cartById(cartId).flatMapCompletable {
            // dateSent is taken when the loaded cart reaches this lambda, not when the stream is
            // built.
            preorderManager.saveCart(
                    it.copy(
                            isOpen = false,
                            orderStatus = Cart.OrderStatus.SENT,
                            dateSent = Date()
                    )
            )
        }
    }
}
