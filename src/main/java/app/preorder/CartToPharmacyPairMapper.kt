/*
 * A function object that pairs a cart with the pharmacy found for it. The cart comes first,
 * matching the order PreorderSender's steps expect.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.SingleSource

class CartToPharmacyPairMapper(private val outer: PreorderSender) :
    (Cart) -> SingleSource<out Pair<Cart, DalreZo>> {
    override fun invoke(it: Cart): SingleSource<out Pair<Cart, DalreZo>> {
        // The lambda parameter named pair holds the pharmacy, not a pair.
        return outer.getPharmacyForCartUseCase.unscheduledStream(it).map { pair -> Pair(it, pair) }
    }
}
