/*
 * A function object that passes a cart to the owner's sanitizeCartOrderAmountsUseCase and returns
 * that stream as it is.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.SingleSource

class CartStreamMapper(private val outer: PreorderSender) : (Cart) -> SingleSource<out Cart> {
    override fun invoke(it: Cart): SingleSource<out Cart> =
        outer.sanitizeCartOrderAmountsUseCase.unscheduledStream(it)
}
