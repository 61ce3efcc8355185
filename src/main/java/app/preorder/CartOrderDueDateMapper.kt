/*
 * Maps a cart to a Maybe of its order due date. A cart with a due date yields that date when
 * subscribed, and a cart without one yields an empty Maybe.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import java.util.Date

object CartOrderDueDateMapper : (Cart) -> MaybeSource<out Date> {
    override fun invoke(cart: Cart): MaybeSource<out Date> {
        return if (cart.orderDue != null) {
            Maybe.fromCallable { getOrderDueOrThrow(cart) }
        } else {
            Maybe.empty()
        }
    }

    private fun getOrderDueOrThrow(it: Cart): Date {
        return it.orderDue!!
    }
}
