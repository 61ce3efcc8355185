/*
 * Emits whether the cart with the given id is open, read via the preorder manager.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Single
import javax.inject.Inject

class CartOpenStatusSingle @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainSingle<Boolean, Long> {

    override fun unscheduledStream(cartId: Long): Single<Boolean> {
        // A null isOpen yields false, not null.
        return preorderManager.cartById(cartId).map { it.isOpen == true }
    }
}
