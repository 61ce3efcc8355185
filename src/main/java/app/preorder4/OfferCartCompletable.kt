/*
 * Turns an offer and an amount into an order and stores it in a cart. OfferToOrderSingle builds
 * the order first, then OrderCartCompletable writes it. If the order cannot be built, the stream
 * ends before any cart is touched.
 */
package app.preorder4

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import io.reactivex.Completable
import javax.inject.Inject

class OfferCartCompletable @Inject constructor(
    private val updateFirstOpenCartUseCase: OrderCartCompletable,
    private val offerAsOrderUseCase: OfferToOrderSingle
) : IoMainCompletable2<Offer, Int> {

    override fun unscheduledStream(offer: Offer, amount: Int): Completable = offerAsOrderUseCase
        .start(offer, amount)
        .flatMapCompletable { order -> updateFirstOpenCartUseCase.unscheduledStream(order) }

}
