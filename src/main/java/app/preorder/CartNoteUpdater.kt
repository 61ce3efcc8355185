/*
 * Loads a cart by id and saves it with the given comment, as a Completable left unscheduled so
 * callers choose threads.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

class CartNoteUpdater @Inject constructor(
        private val preorderManager: PreorderManager
) : IoMainCompletable2<Long, String> {

    override fun unscheduledStream(cartId: Long, comment: String): Completable {
        return preorderManager.cartById(cartId).flatMapCompletable {
            // The loaded cart is changed in place and that same object is saved.
            it.comment = comment
            preorderManager.saveCart(it)
        }
    }
}
