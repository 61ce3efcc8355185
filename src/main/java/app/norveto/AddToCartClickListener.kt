/*
 * Click handler for an offer's add-to-cart button: it hands a fresh add action to the fragment's
 * terms-acceptance check rather than adding directly.
 */
package app.norveto

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer

internal class AddToCartClickListener(
  private val fragment: SpecialOffersFragment,
  private val offer: Offer,
  private val itemView: View
) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.runIfTermsAccepted(AddToCartAmountAction(fragment, offer, itemView))
  }
}
