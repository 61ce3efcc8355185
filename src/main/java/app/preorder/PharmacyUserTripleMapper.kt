/*
 * A function object that extends a cart and pharmacy pair with the user loaded by the owner's
 * loadOrderUserUseCase. The cart and pharmacy keep their positions.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.SingleSource

class PharmacyUserTripleMapper(private val outer: PreorderSender) :
    (Pair<Cart, DalreZo>) -> SingleSource<out Triple<Cart, DalreZo, User>> {
    override fun invoke(pair: Pair<Cart, DalreZo>): SingleSource<out Triple<Cart, DalreZo, User>> {
        val (cart, pharmacy) = pair
        // The user load does not depend on the pair. Its result is only combined into the Triple,
        // so a failed load fails this whole step.
        return outer.loadOrderUserUseCase.unscheduledStream().map { user ->
            Triple(cart, pharmacy, user)
        }
    }
}
