/*
 * Gets a single cart by its id as a Single from the preorder manager. start uses the inherited
 * default, and unscheduledStream hands back the manager's stream unchanged.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

class CartByIdSingle @Inject constructor(
        private val preorderManager: PreorderManager
)
    : IoMainSingle<Cart, Long> {

    override fun start(cartId: Long): Single<Cart> = super.start(cartId)

    override fun unscheduledStream(cartId: Long): Single<Cart> = preorderManager.cartById(cartId)

}
