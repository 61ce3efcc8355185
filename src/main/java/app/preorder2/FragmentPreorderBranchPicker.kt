/*
 * Implements the branch-picker interface by creating a picker bottom sheet for the given cart id
 * and showing it through the supplied fragment manager.
 */
package app.preorder2

import androidx.fragment.app.FragmentManager
import app.ui.helpers.showIn
import norlator.mobile.wub.de.apothekeelixier.ui.preorderbranchpicker.PreorderBranchPicker

class FragmentPreorderBranchPicker(
    private val fragmentManager: FragmentManager
) : PreorderBranchPicker {

    override fun pickPreorderBranch(cartId: Long) {
        PreorderBranchPickerFragment.newInstance(cartId)
            .showIn(fragmentManager)
    }
}
