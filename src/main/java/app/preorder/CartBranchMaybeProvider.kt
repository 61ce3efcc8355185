/*
 * Resolves which preorder branch a cart should use. It loads the branch list through
 * loadBranchesUseCase and the cart through preorderManager. Both start and loadBranch go through
 * the inherited IoMainMaybe start, while loadBranchStream holds the selection logic.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Maybe
import javax.inject.Inject

class CartBranchMaybeProvider @Inject constructor(
  private val loadBranchesUseCase: CartItem,
  private val preorderManager: PreorderManager
) : IoMainMaybe<Long, PreorderBranches.PreorderBranch> {
  override fun start(p: Long): Maybe<PreorderBranches.PreorderBranch> = loadBranch(p)

  fun loadBranch(cartId: Long): Maybe<PreorderBranches.PreorderBranch> {
    return super.start(cartId)
  }

  override fun unscheduledStream(p: Long): Maybe<PreorderBranches.PreorderBranch> = loadBranchStream(p)

  fun loadBranchStream(cartId: Long): Maybe<PreorderBranches.PreorderBranch> {
    return loadBranchesUseCase.unscheduledStream().flatMapMaybe {
      // An empty branch list ends as an empty Maybe without loading the cart. Otherwise the branch
      // whose customerNumber equals the cart's pharmacyNumber wins. For example, with branches [A,
      // B] and cart pharmacy B the result is B, and with cart pharmacy C it is A.
      if (it.isEmpty()) Maybe.empty() else preorderManager.cartById(cartId).flatMapMaybe { cart ->
        // Prefer the branch matching the cart's pharmacy, otherwise fall back to the first branch
        if (it.any { branch -> branch.customerNumber == cart.pharmacyNumber }) {
          // This first cannot throw, because the any check above has already confirmed that a
          // match exists.
          Maybe.fromCallable { it.first { branch -> branch.customerNumber == cart.pharmacyNumber } }
        } else {
          // The list is non-empty on this path, so first() always returns a branch.
          Maybe.fromCallable { it.first() }
        }
      }
    }
  }

}
