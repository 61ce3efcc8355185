/*
 * Binds an InteractionItem2 into an action row. The label is always hidden. The icon, the selected
 * text and the main text are each shown or cleared from the item's fields. A click listener tied
 * to the bound item is then set on the whole row.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.setGone
import app.ui.helpers.setVisible
import interaction.detail.InteractionItem2

class ActionItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val fragment: InteractionDetailsFragment
) : TypedViewHolder<InteractionItem2>(layoutId, parent) {

    override fun bind(dataItem: InteractionItem2) {

        setGone(itemView.findViewById<TextView>(ViewIds.actionLabel))

        // -1 means the item has no icon, so the drawable is cleared to keep a recycled row from
        // showing the previous item's icon.
        if (dataItem.iconRes != -1)
            itemView.findViewById<ImageView>(ViewIds.actionIcon).setImageResource(dataItem.iconRes)
        else
            itemView.findViewById<ImageView>(ViewIds.actionIcon).setImageDrawable(null)

        // A selected row repeats the item's text in the selected-text view as well.
        if (dataItem.selected){
            itemView.findViewById<TextView>(ViewIds.actionSelectedText).text = dataItem.text
            setVisible(itemView.findViewById<TextView>(ViewIds.actionSelectedText))
        }
        else {
            setGone(itemView.findViewById<TextView>(ViewIds.actionSelectedText))
        }

        if (dataItem.text != null){
            setVisible(itemView.findViewById<TextView>(ViewIds.actionText))
            itemView.findViewById<TextView>(ViewIds.actionText).text = dataItem.text
        }
        else
            setGone(itemView.findViewById<TextView>(ViewIds.actionText))

        // A new listener is created on each bind, so a tap always reports the item currently
        // shown.
        itemView.setOnClickListener(ActionItemClickListener(fragment, dataItem))
    }
}
