/*
 * Adapts a branch-selection callback into a call on the fragment, forwarding each chosen
 * PreorderBranch to showSelectedBranch unchanged.
 */
package reservation

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch

class BranchSelectedHandler(private val fragment: MakeReservationFragment) : (PreorderBranch) -> Unit {
    override fun invoke(p1: PreorderBranch) {
        onBranchSelected(p1)
    }

    private fun onBranchSelected(branch: PreorderBranch) {
        fragment.showSelectedBranch(branch)
    }
}
