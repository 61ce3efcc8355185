/*
 * Binds one special offer into a reused list row by loading its image, filling its texts and
 * hiding fields that have no content. It also wires the amount spinner and the add-to-cart button.
 * Detail and validity formatting, theming and the cart action all go through the fragment. Because
 * rows are recycled, each bind sets visibility for both cases and replaces listeners.
 */
package app.norveto

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.TintableBackgroundView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as d0_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.hasPrice
import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setTextOrHide
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SpinnerSelectSame
import app.recyclerview.adapter.TypedViewHolder
import preorder2.PreorderPack
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class SpecialOfferViewHolder(
  viewHolderType: Int, parent: ViewGroup,
  private val fragment: SpecialOffersFragment
) : TypedViewHolder<SpecialOffer>(viewHolderType, parent) {

  override fun bind(dataItem: SpecialOffer) {
    val offer = dataItem.offer
    // The image is cropped to fill first and then given corners with an 8-pixel radius, and the
    // placeholder drawable shows while it loads.
    val imageOptions = RequestOptions().transform(CenterCrop(), d0_2(8)).placeholder(
        R.drawable.ic_offers_placeholder)

    Glide.with(itemView.context)
        .load(offer.imageUrl)
        .apply(imageOptions).into(itemView.findViewById<ImageView>(ViewIds.offerImage))

    itemView.findViewById<TextView>(ViewIds.offerTitle).text = offer.title
    val details = itemView.findViewById<TextView>(ViewIds.offerDetails)
    details.setTextOrHide(fragment.offerDetailsText(offer))

    itemView.findViewById<TextView>(ViewIds.offerDescription).text = offer.description
    // Null is passed when the offer has no price, so the pricing value is only formatted for
    // priced offers.
    itemView.findViewById<TextView>(ViewIds.offerPrice).setTextOrHide(
        if (!offer.hasPrice) null
        else itemView.context.getString(R.string.price_text, offer.pricing.price)
    )
    itemView.findViewById<TextView>(ViewIds.offerObligatoryText).setTextOrHide(offer.obligatoryText)
    itemView.findViewById<TextView>(ViewIds.pricePerUnit).setTextOrHide(offer.pricing.perUnit)

    // Blank packaging hides both the unit value and its title, so no empty label is left.
    val packagingIsNotBlank = offer.packaging.isNotBlank()

    itemView.findViewById<TextView>(ViewIds.offerUnit).text = offer.packaging
    itemView.findViewById<TextView>(ViewIds.offerUnit).setVisibleOrGone(packagingIsNotBlank)
    itemView.findViewById<TextView>(ViewIds.offerUnitTitle).setVisibleOrGone(
        packagingIsNotBlank)

    // Both validity views are set in each branch because the row may last have shown a different
    // offer.
    if (offer.isValid()) {
      itemView.findViewById<TextView>(ViewIds.offerValidity).setVisibleOrGone(true)
      itemView.findViewById<TextView>(ViewIds.offerValidityTitle).setVisibleOrGone(true)
      itemView.findViewById<TextView>(ViewIds.offerValidity).text =
          fragment.formatValidity(
              offer.validity, SpecialOffersFragment.dateFormat
          )
    } else {
      itemView.findViewById<TextView>(ViewIds.offerValidity).setVisibleOrGone(false)
      itemView.findViewById<TextView>(ViewIds.offerValidityTitle).setVisibleOrGone(
          false)
    }

    // The adapter is created only once per row view; a recycled row keeps its existing adapter.
    if (itemView.findViewById<SpinnerSelectSame>(ViewIds.amountSpinner).adapter == null) {
      itemView.findViewById<SpinnerSelectSame>(ViewIds.amountSpinner)
          .setAdapter(
              EnumAdapter(
                  itemView.context, R.layout.spinner_item_underscore_with_arrows,
                  android.R.id.text1, PreorderPack::class.java
              ).apply { setDropDownViewResource(R.layout.spinner_item) }
          )
    }
    // amountSelected is clamped to 1..5 and made zero-based, so 0 gives position 0, 3 gives 2 and
    // 9 gives 4.
    itemView.findViewById<SpinnerSelectSame>(ViewIds.amountSpinner)
        .setSelection(
            Math.max(
                1,
                Math.min(5, dataItem.amountSelected)
            ) - 1
        )

    // Only the add-to-cart button is tinted by the fragment's themer.
    fragment.themer.tintBackgrounds(
        *arrayOf<View>(
            itemView.findViewById<AppCompatTextView>(
                ViewIds.offerAddToCart
            )
        )
    )

    // Listeners are replaced on each bind, so a reused row reports selections and clicks for the
    // current offer rather than a previous one.
    itemView.findViewById<SpinnerSelectSame>(ViewIds.amountSpinner)
        .setOnItemSelectedListener(
            AmountSelectionListener(dataItem))
    // The click goes through AddToCartClickListener, which reads the spinner's amount only when
    // the add actually runs.
    itemView.findViewById<AppCompatTextView>(ViewIds.offerAddToCart)
        .setOnClickListener(
            AddToCartClickListener(
                fragment, offer, itemView
            )
        )
  }
}
