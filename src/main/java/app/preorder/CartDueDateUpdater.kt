/*
 * Sets a cart's order due date by loading the cart by id, copying it with the new date and saving
 * the copy. The returned Completable completes once the save does.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class CartDueDateUpdater @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainCompletable2<Long, Date> {

    override fun unscheduledStream(cartId: Long, dueDate: Date): Completable {
        return preorderManager.cartById(cartId)
            .flatMapCompletable {
                preorderManager.saveCart(it.copy(orderDue = dueDate))
            }
    }
}
