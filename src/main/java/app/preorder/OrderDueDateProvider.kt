/*
 * Looks up a cart by id and emits its order due date, completing empty when the cart has no due
 * date. The mapping is left to CartOrderDueDateMapper.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Maybe
import java.util.Date
import javax.inject.Inject

class OrderDueDateProvider @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainMaybe<Long, Date> {

    override fun unscheduledStream(cartId: Long): Maybe<Date> {
        return preorderManager.cartById(cartId)
            .flatMapMaybe(CartOrderDueDateMapper)
    }
}
