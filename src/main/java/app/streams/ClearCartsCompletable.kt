/*
 * Removes the pharmacy link from every stored cart by saving a copy with a null pharmacy number.
 * The work runs inside a Completable when it is subscribed.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartRepository
import io.reactivex.Completable
import javax.inject.Inject

class ClearCartsCompletable @Inject constructor(
        private val cartRepository: CartRepository
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable {
        return Completable.fromCallable { clearCarts() }
    }

    private fun clearCarts() {
        for (cart in cartRepository.getAllCarts()) {
            // Each cart is written back one by one, and copy keeps its other fields unchanged.
            cartRepository.updateCart(cart.copy(pharmacyNumber = null))
        }
    }
}
