/*
 * Exposes every cart the PreorderManager holds as one list. It returns the manager's stream
 * unchanged, with no scheduling of its own.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

class AllCartsUseCase @Inject constructor(
    private val preorderManager: PreorderManager
) : IoMainSingle0<List<Cart>> {

    override fun unscheduledStream(): Single<List<Cart>> {
        return preorderManager.getAllCarts()
    }
}
