/*
 * Creates SpecialOfferViewHolder rows for the list adapter and passes every holder the same view
 * type and fragment given at construction. The class argument goes to the base ViewHolderFactory.
 */
package app.norveto

import android.view.ViewGroup
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory

class SpecialOfferViewHolderFactory(
  private val holderType: Int, clazz: Class<SpecialOffer>,
  private val fragment: SpecialOffersFragment
) : ViewHolderFactory<SpecialOffer>(clazz) {

  override fun createViewHolder(parent: ViewGroup): TypedViewHolder<SpecialOffer> {
    return SpecialOfferViewHolder(holderType, parent, fragment)
  }
}
