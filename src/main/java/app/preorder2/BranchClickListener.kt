/*
 * Click listener that passes one fixed branch to a selection callback and ignores which view was
 * clicked.
 */
package app.preorder2

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch

class BranchClickListener(
  private val branchSelected: (PreorderBranch) -> Unit,
  private val branch: PreorderBranch) : View.OnClickListener {

  override fun onClick(v: View?) {
    branchSelected.invoke(branch)
  }
}
