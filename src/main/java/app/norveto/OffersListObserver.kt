/*
 * Shows a loaded list of special offers: switches the list animator to its list child, then hands
 * the items to the fragment's adapter.
 */
package app.norveto

import android.view.View
import android.widget.ViewAnimator
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class OffersListObserver(
  private val fragment: SpecialOffersFragment
) : (List<SpecialOffer>) -> Unit {
  override fun invoke(specialOffers: List<SpecialOffer>) {
    val listAnimator = fragment.requireView().findViewById<View>(ViewIds.uiSpecialOffersAnimator) as ViewAnimator
    fragment.showListChild(listAnimator)
    fragment.adapter.setItems(specialOffers)
  }
}
