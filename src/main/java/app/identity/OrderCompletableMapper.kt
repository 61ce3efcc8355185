/*
 * Maps any order to an already completed Completable, so the order starts no work.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Completable
import io.reactivex.CompletableSource

object OrderCompletableMapper : (Order) -> CompletableSource {

    override operator fun invoke(drugOrder: Order) = Completable.complete()

}
