/*
 * Adds an order to a cart. It first gets a cart id from OpenCartIdProvider, then runs the
 * CartOrderCompletable configured with that order against the id. Because it exposes only the
 * unscheduled stream, callers compose it into their own chains, as OfferCartCompletable does.
 */
package app.preorder4

import app.di.business.CartOrderCompletable
import app.streams.OpenCartIdProvider
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Completable
import javax.inject.Inject

class OrderCartCompletable @Inject constructor(
    private val newCartIdOrFirstOpenCartIdUseCase: OpenCartIdProvider,
    private val updateCartUseCase: CartOrderCompletable
) : IoMainCompletable<Order> {
    override fun unscheduledStream(order: Order): Completable = newCartIdOrFirstOpenCartIdUseCase
        .unscheduledStream()
        .flatMapCompletable { cartId -> updateCartUseCase.withOrder(order).unscheduledStream(cartId) }

}
