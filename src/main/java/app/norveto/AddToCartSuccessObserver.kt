package app.norveto

import de.wortundbildverlag.mobil.torvania.R

/**
 * Cancel the previous running action and show the message that the item has been added to the cart,
 * with the [NoOpFragmentCallback], which does nothing.
 */
internal class AddToCartSuccessObserver(
  private val fragment: SpecialOffersFragment
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // Dispose the previous message first so only one runs; the new handle is kept for the next
    // success to cancel.
    fragment.cartDisposable.dispose()
    fragment.cartDisposable = fragment.animatedActionScreen.showMessage(
        R.string.special_offers_add_to_cart_success, NoOpFragmentCallback)
  }
}
