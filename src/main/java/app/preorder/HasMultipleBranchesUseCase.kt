/*
 * Reports whether more than one branch is available. Zero or one branch gives false.
 */
package app.preorder

import io.reactivex.Single
import javax.inject.Inject

class HasMultipleBranchesUseCase @Inject constructor(
  private val loadBranchesUseCase: CartItem
) {
  fun isMultipleBranches(): Single<Boolean> = loadBranchesUseCase.start().map { it.size > 1 }
}
