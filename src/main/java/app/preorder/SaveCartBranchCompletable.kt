/*
 * Persists the branch choice for a cart in two places. It writes the branch's customerNumber into
 * the cart's pharmacyNumber, saves the cart through preorderManager, and then records the
 * selection in PreorderBranchStore. start and saveBranch go through the inherited start, while
 * saveBranchStream does the work.
 */
package app.preorder

import app.preorder2.PreorderBranchStore
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

class SaveCartBranchCompletable @Inject constructor(
  private val preorderManager: PreorderManager,
  private val inMemoryPreorderBranchRepo: PreorderBranchStore
) : IoMainCompletable2<Long, PreorderBranches.PreorderBranch> {

  fun saveBranch(cartId: Long, branch: PreorderBranches.PreorderBranch): Completable {
    return super.start(cartId, branch)
  }

  override fun start(cartId: Long, branch: PreorderBranches.PreorderBranch): Completable = saveBranch(cartId, branch)

  override fun unscheduledStream(cartId: Long, branch: PreorderBranches.PreorderBranch): Completable =
    saveBranchStream(cartId, branch)

  /**
   * The parameter named customerNumber holds the whole branch, and only its customerNumber is
   * copied onto the cart.
   */
  fun saveBranchStream(cartId: Long, customerNumber: PreorderBranches.PreorderBranch): Completable {
    return preorderManager.cartById(cartId).flatMapCompletable { cart ->
      cart.pharmacyNumber = customerNumber.customerNumber
      // Because of andThen, the store is updated only after saveCart completes, so a failed save
      // leaves the in-memory selection unchanged.
      preorderManager.saveCart(cart).andThen(
        inMemoryPreorderBranchRepo.selectBranch(cartId, customerNumber)
      )
    }
  }

}
