/*
 * Deferred action that adds an offer to the cart with the pack amount currently selected in its
 * row's spinner.
 */
package app.norveto

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SpinnerSelectSame
import preorder2.PreorderPack
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

/**
 * Adds the offer with the amount currently selected in the item's spinner.
 */
internal class AddToCartAmountAction(
  private val fragment: SpecialOffersFragment,
  private val offer: Offer,
  private val itemView: View
) : () -> Unit {
  override fun invoke() {
    // The spinner is read when the action runs rather than when it is built, so the cart gets the
    // selection current at that moment.
    val selectedAmount =
        itemView.findViewById<SpinnerSelectSame>(ViewIds.amountSpinner).selectedItem as PreorderPack
    fragment.addOfferToCart(offer, selectedAmount.amount)
  }
}
