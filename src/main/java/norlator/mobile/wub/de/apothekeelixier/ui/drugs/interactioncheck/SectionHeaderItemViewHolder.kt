/*
 * Shows a FreeTextModel as a section header, using either a string resource or parsed HTML text.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.graphics.Typeface
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import interaction.detail.FreeTextModel

class SectionHeaderItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val fragment: InteractionDetailsFragment
) : TypedViewHolder<FreeTextModel>(layoutId, parent) {

    override fun bind(dataItem: FreeTextModel) {

        // A stringId of -1 means there is no resource, so the HTML text is parsed and shown
        // instead.
        itemView.findViewById<TextView>(ViewIds.sectionHeaderText).text =
            if (dataItem.stringId != -1) fragment.getString(dataItem.stringId)
            else Html.fromHtml(dataItem.text)

        // The normal typeface is set on every bind, so no other style carries over on a recycled
        // view.
        itemView.findViewById<TextView>(ViewIds.sectionHeaderText).setTypeface(null, Typeface.NORMAL)

    }
}
