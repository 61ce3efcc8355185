/*
 * Handles a failed add-to-cart: it unpacks offer, amount and error from the triple, logs the
 * error, then asks the fragment to show it.
 */
package app.norveto

import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer

internal class AddToCartErrorObserver(
  private val fragment: SpecialOffersFragment
) : (Triple<Offer, Int, Throwable>) -> Unit {
  override fun invoke(result: Triple<Offer, Int, Throwable>) {
    val (offer, amount, error) = result
    Logger.verboseWithThrowable("addToCartError", error)
    fragment.showAddToCartError(error, offer, amount)
  }
}
