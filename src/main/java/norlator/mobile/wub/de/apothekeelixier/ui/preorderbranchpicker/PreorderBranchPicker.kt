package norlator.mobile.wub.de.apothekeelixier.ui.preorderbranchpicker

/**
 * Lets the user choose the branch of the pharmacy that receives the reservation of a cart.
 */
interface PreorderBranchPicker {
    /**
     * [cartId] is the cart whose reservation goes to the chosen branch.
     */
    fun pickPreorderBranch(cartId: Long)
}
