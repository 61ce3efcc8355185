/*
 * Builds a Completable that, once subscribed, marks the captured cart as sent and saves it through
 * the manager's cart repository; the inventory list passed in is ignored.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException
import app.torvania.support.Logger
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.Date

class CartSendCompletable(private val cart: Cart, private val manager: PreorderManagerImpl) : (List<DrugInventoryItem>) -> CompletableSource {

    /**
     * fromCallable defers the work until subscription, so the cart stays unchanged before then.
     */
    override operator fun invoke(p1: List<DrugInventoryItem>) = Completable.fromCallable { cart.saveCartAsSent(manager) }

    private fun Cart.saveCartAsSent(manager: PreorderManagerImpl): Any? {
        // Closing the cart and stamping both dates happen before the save, so the in-memory cart
        // shows it as sent even when saving fails.
        isOpen = false
        dateModified = Date()
        dateSent = Date()
        return try {
            manager.cartRepository.updateCart(this)
        } catch (exception: PersistenceException) {
            Logger.verboseWithException("Could not save cart", exception)
            // A failed save still completes the send
            Unit
        }
    }

}
