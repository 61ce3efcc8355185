/*
 * Loads the cart by id, copies it with the branch's customer number as pharmacy number, and saves
 * that copy through the preorder manager.
 */
package app.streams

import app.preorder5.CartByIdSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores the customer number of the selected preorder branch in the cart with the given id.
 */
class PreorderBranchSaver @Inject constructor(
    private val preorderManager: PreorderManager,
    private val cartByIdUseCase: CartByIdSingle
) : IoMainCompletable2<Long, PreorderBranch> {

    /**
     * Defers to the interface's default start, with the cart id first and the branch second.
     */
    override fun start(input: Long, input2: PreorderBranch): Completable =
        super.start(input, input2)

    /**
     * copy leaves the loaded cart unchanged, and if loading the cart fails, nothing is saved.
     */
    override fun unscheduledStream(cartId: Long, branch: PreorderBranch): Completable =
        cartByIdUseCase
            .unscheduledStream(cartId)
            .flatMapCompletable { cart ->
                preorderManager.saveCart(cart.copy(pharmacyNumber = branch.customerNumber))
            }
}
