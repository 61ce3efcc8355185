/*
 * Closes every open cart. It loads all carts, streams them one by one and saves a closed copy of
 * each cart that is not already closed.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class CloseAllCartsUseCase @Inject constructor(
        private val preorderManager: PreorderManager
)
    : IoMainCompletable0 {

    override fun start(): Completable = super.start()

    /**
     * flatMapCompletable completes only after every save has finished, and a failing load or save
     * fails the whole Completable.
     */
    override fun unscheduledStream(): Completable =
            preorderManager.getAllCarts()
                    .flatMapObservable { carts ->
                        Observable.fromIterable(carts)
                    }
                    .flatMapCompletable { cart ->
                        if (cart.isOpen == false) {
                            // Only an explicit false skips the save, so a cart whose isOpen is
                            // null is also saved as closed.
                            Completable.complete()
                        } else {
                            // copy changes only isOpen and keeps every other field of the cart.
                            preorderManager.saveCart(cart.copy(isOpen = false))
                        }
                    }
}
