/*
 * Shows a branch's name in a row whose root view must be a TextView, and sends taps on that row to
 * the selection callback.
 */
package app.preorder2

import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.adapter.TypedViewHolder
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch

class BranchViewHolder(
  layout: Int,
  parent: ViewGroup,
  private val branchSelected: (PreorderBranch) -> Unit) : TypedViewHolder<PreorderBranch>(layout, parent) {
  override fun bind(dataItem: PreorderBranch) {
    val branch = dataItem

    (itemView as TextView).text = branch.name
    // Rebinding replaces the listener, so a recycled row reports the branch it currently shows.
    itemView.setOnClickListener(BranchClickListener(branchSelected, branch))
  }
}
