/*
 * Finds the id of an open cart. It loads all carts, keeps those whose isOpen is exactly true,
 * turns them into ids, then emits the first one or completes empty.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class FindOpenCartIdUseCase @Inject constructor(
        private val preorderManager: PreorderManager
)
    : IoMainMaybe0<Long> {

    override fun start(): Maybe<Long> = super.start()

    override fun unscheduledStream(): Maybe<Long> =
            preorderManager.getAllCarts()
                    .flatMapMaybe { carts ->
                        Observable.fromIterable(carts)
                                .filter { it.isOpen == true }
                                // carts without an id map to -1
                                .map { it.cartId ?: -1L }
                                .toList()
                                .flatMapMaybe { cartIds ->
                                    if (cartIds.isEmpty()) {
                                        // No cart has isOpen equal to true, so the Maybe completes
                                        // without a value.
                                        Maybe.empty()
                                    } else {
                                        // With several open carts, only the first in list order is
                                        // emitted. For example, open carts with ids null and 7
                                        // give [-1, 7], so -1 is emitted.
                                        Maybe.fromCallable { cartIds.first() }
                                    }
                                }
                    }
}
