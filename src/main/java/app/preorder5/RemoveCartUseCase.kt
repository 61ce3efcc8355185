/*
 * Removes the cart with the given id through the preorder manager. start uses the inherited
 * default over this unscheduled Completable.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

class RemoveCartUseCase @Inject constructor(
        private val preorderManager: PreorderManager
)
    : IoMainCompletable<Long> {

    override fun start(param: Long): Completable = super.start(param)

    override fun unscheduledStream(param: Long): Completable = preorderManager.removeCart(param)
}
