/*
 * Counts how many units in the cart came from special offers. Each cart from the stream source is
 * mapped to the sum of amounts of its orders that carry an offer. The result is then moved onto
 * the io and main schedulers.
 */
package app.preorder4

import app.ui.helpers.ioToMainObservable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Maybe
import io.reactivex.Observable
import preorder2.CartStreamSource
import javax.inject.Inject

class SpecialOfferCartCount @Inject constructor(
        private val specialOfferCartUseCase: CartStreamSource
) {

    fun countSpecialOfferItems(): Maybe<Int> = specialOfferCartUseCase
            .start()
            .flatMapMaybe(CartCountMapper)
            .ioToMainObservable()

    private object CartCountMapper : (Cart) -> Maybe<Int> {

        // The seeded reduce always yields a value, so a cart without offer orders counts 0. For
        // example, offer orders with amounts 2 and 3 plus one plain order give 5.
        override fun invoke(cart: Cart) = Observable.fromIterable(cart.orderList)
                .filter(HasOfferFilter)
                .reduce(0, SumAmountReducer)
                .toMaybe()

        private object HasOfferFilter : (Order) -> Boolean {
            // Orders without an offer are left out of the sum entirely.
            override fun invoke(order: Order) = order.offer != null
        }

        private object SumAmountReducer : (Int, Order) -> Int {
            override fun invoke(sum: Int, order: Order) = sum + order.amount
        }
    }
}
