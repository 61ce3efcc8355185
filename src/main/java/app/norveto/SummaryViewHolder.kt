/*
 * Fills a cart summary row with the total price formatted by the dialog's string resource, or with
 * blank text.
 */
package app.norveto

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R
import android.view.View
import android.widget.TextView
import preorder2.CartSummary

class SummaryViewHolder(layout: Int, parent: ViewGroup, private val dialog: NorveToDialog) :
    TypedViewHolder<CartSummary>(layout, parent) {

    override fun bind(dataItem: CartSummary) = with(dataItem) {

        with(itemView) {

            // A total of 0.0 or below clears the text instead of formatting a price.
            summaryText.text =
                if (totalPrice > 0.0) dialog.getString(R.string.cart_overview_offer_summary_value, totalPrice) else ""
        }
    }
}

/**
 * Searches the row's views again on every access.
 */
private val View.summaryText get() = findViewById<TextView>(R.id.summaryText)
