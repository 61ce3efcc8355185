/*
 * Binds a header row as a bare spacer: the title text and add icon are set to gone and only the
 * spacer view is visible, whatever header is passed in.
 */
package app.bravadex

import app.recyclerview.adapter.TypedViewHolder
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class SpacerHeaderBinder : (TypedViewHolder<CartItem.Header>, CartItem.Header) -> Unit {

    override fun invoke(holder: TypedViewHolder<CartItem.Header>, header: CartItem.Header) {
        bindSpacerHeader(holder, header)
    }

    private fun bindSpacerHeader(holder: TypedViewHolder<CartItem.Header>, item: CartItem.Header) {
        // Every view is found through the holder's itemView, so the row layout must contain all
        // three IDs.
        with(holder.itemView) {
            findViewById<AppCompatTextView>(ViewIds.uiCartContentHeaderTitle).setVisibleOrGone(false)
            findViewById<ImageView>(ViewIds.uiCartContentHeaderAddItems).setVisibleOrGone(false)
            findViewById<View>(ViewIds.uiCartContentHeaderSpacer).setVisibleOrGone(true)
        }
    }
}
