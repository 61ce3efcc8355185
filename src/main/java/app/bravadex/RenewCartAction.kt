package app.bravadex

/**
 * Loads the shown (sent) cart again as the open cart.
 */
internal class RenewCartAction(private val fragment: CartContentsFragment) : () -> Unit {

    override fun invoke() {
        // Reads viewModel, so this works only after the fragment's view has been created.
        fragment.viewModel.loadAsCurrentOpen(fragment.cartIdOf)
    }
}
