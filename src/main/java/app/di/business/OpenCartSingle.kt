/*
 * Makes a cart current: stamps its modified date with now, hands it to openAsCurrent and emits the
 * returned cart's id.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class OpenCartSingle @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainSingle<Long, Long> {

    override fun unscheduledStream(cartId: Long): Single<Long> =
        preorderManager
            .cartById(cartId)
            .map { cart ->
                cart.dateModified = Date()
                // The same cart object, now mutated, flows on.
                cart
            }
            .flatMap { preorderManager.openAsCurrent(it) }
            .map { it.cartId!! }
}
