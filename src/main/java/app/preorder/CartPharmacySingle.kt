/*
 * Loads a cart by its id, then loads the pharmacy for that cart, and emits both together as a pair
 * with the pharmacy first.
 */
package app.preorder

import app.preorder.PharmacyForCartLoader as GetPharmacyForCartUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

class CartPharmacySingle @Inject constructor(
    private val getPharmacyForCartUseCase: GetPharmacyForCartUseCase,
    private val preorderManager: PreorderManager,
) : IoMainSingle<Pair<DalreZo, Cart>, Long> {

    override fun unscheduledStream(cartId: Long): Single<Pair<DalreZo, Cart>> {

        // The pharmacy lookup needs the loaded cart, so it runs inside flatMap. An error from
        // either step ends the Single with that error and emits no pair.
        return preorderManager
            .cartById(cartId)
            .flatMap { cart ->
                getPharmacyForCartUseCase.unscheduledStream(cart).map { dalreZo ->
                    Pair(dalreZo, cart)
                }
            }
    }
}
