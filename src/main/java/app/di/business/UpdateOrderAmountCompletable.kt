/*
 * Sets a new amount on one order of a cart. It fetches the order by order id and cart id, changes
 * its amount, then loads the cart and saves the order through `updateOrder`.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable3
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import javax.inject.Inject

class UpdateOrderAmountCompletable @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainCompletable3<Long, Long, Int> {

    // item1 is the cart id, item2 the order id, item3 the new amount
    override fun unscheduledStream(item1: Long, item2: Long, item3: Int) =preorderManager.order(item2, item1)
        .map{
            // `apply` changes the fetched object in place, so `updateOrder` receives that same
            // instance with the new amount.
            it.apply {
                amount = item3
            }
        }
        .flatMapCompletable {
            item1
                .let(preorderManager::cartById)
                .flatMapCompletable { cart -> preorderManager.updateOrder(cart, it) }
        }
}
