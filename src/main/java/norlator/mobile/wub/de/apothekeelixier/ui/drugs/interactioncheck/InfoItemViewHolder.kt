/*
 * Renders an expandable free-text row. The HTML is parsed into a Spanned, which is set both on the
 * expandable layout and on its inner content view.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExpandableTextLayout
import interaction.detail.ExpandingFreeTextModel

class InfoItemViewHolder(
    layoutId: Int,
    parent: ViewGroup
) : TypedViewHolder<ExpandingFreeTextModel>(layoutId, parent) {

    override fun bind(dataItem: ExpandingFreeTextModel) {

        val expandableItem = itemView.findViewById<ExpandableTextLayout>(ViewIds.expandableText)

        val html: Spanned = Html.fromHtml(dataItem.text)

        expandableItem.text = html

        // The inner content view receives the same parsed text directly.
        expandableItem.findViewById<AppCompatTextView>(ViewIds.expandableTextContent).text = html

        // A new layout is requested because the row's height can change when new text is bound.
        itemView.requestLayout()

    }
}
