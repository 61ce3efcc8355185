/*
 * Binds a titled cart header row. It sets the title from the header's string resource, makes the
 * add icon call addNewItems and hides the spacer. Whether the add icon is enabled comes from
 * cartCanBeModified when the row is bound, so a change in that state shows only after the row is
 * bound again.
 */
package app.bravadex

import app.recyclerview.adapter.TypedViewHolder
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class CartHeaderBinder(
    private val addNewItems: () -> Unit,
    private val cartCanBeModified: () -> Boolean
) : (TypedViewHolder<CartItem.Header>, CartItem.Header) -> Unit {

    override fun invoke(holder: TypedViewHolder<CartItem.Header>, header: CartItem.Header) {
        bind(holder, header)
    }

    private fun bind(holder: TypedViewHolder<CartItem.Header>, item: CartItem.Header) {
        with(holder.itemView) {
            findViewById<AppCompatTextView>(ViewIds.uiCartContentHeaderTitle).setText(item.title)
            findViewById<ImageView>(ViewIds.uiCartContentHeaderAddItems).setOnClickListener {
                onAddClicked(this@CartHeaderBinder, it)
            }
            findViewById<ImageView>(ViewIds.uiCartContentHeaderAddItems).isEnabled = cartCanBeModified.invoke()
            // Hiding the spacer undoes the spacer-only layout that SpacerHeaderBinder sets on the
            // same view IDs.
            findViewById<View>(ViewIds.uiCartContentHeaderSpacer).setVisibleOrGone(false)
        }
    }

    private fun onAddClicked(cartHeaderAdapter: CartHeaderBinder, view: View) {
        addNewItems.invoke()
    }
}
