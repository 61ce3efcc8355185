package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Single
import javax.inject.Inject

/**
 * Saves the given [Cart] guaranteeing that in all [Order] objects the amount will be set to a
 * minimum of 1 even if the value of the original cart was lower.
 */
class CartSaveStream @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainSingle<Cart, Cart> {

    /**
     * The clamped copy, not the passed cart, is saved and emitted; if the save fails, the stream
     * errors and emits nothing.
     */
    override fun unscheduledStream(cart: Cart): Single<Cart> =
        Single
            .fromCallable { cart.withMinimumAmounts() }
            .flatMap { savedCart ->
                preorderManager
                    .saveCart(savedCart)
                    .andThen(
                        Single.fromCallable { savedCart }
                    )
            }

    private fun Cart.withMinimumAmounts() = copy(orderList = orderList.map {
        // Example: amounts 0 and -3 become 1, while 5 stays 5.
        it.copy(amount = it.amount
            .coerceAtLeast(1))
    })
}
