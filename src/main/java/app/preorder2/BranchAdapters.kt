/*
 * Builds a recycler adapter for PreorderBranch items with a single view-holder factory. Each
 * branch row is inflated from li_preorder_branch and reports taps through the given callback.
 */
package app.preorder2

import android.view.ViewGroup
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

fun createBranchAdapter(branchSelected: (PreorderBranch) -> Unit): TypedViewHolderAdapter<PreorderBranch> =
  TypedViewHolderAdapter.Builder<PreorderBranch>()
    .addFactory(object :
      ViewHolderFactory<PreorderBranch>(PreorderBranch::class.java) {
      // Every holder made here shares the same branchSelected callback and ties it to its current
      // item on bind.
      override fun createViewHolder(parent: ViewGroup) =
        BranchViewHolder(R.layout.li_preorder_branch, parent, branchSelected)
    })
    .build()
