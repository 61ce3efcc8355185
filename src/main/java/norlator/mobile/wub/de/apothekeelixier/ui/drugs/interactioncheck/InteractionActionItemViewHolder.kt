/*
 * Binds a SectionItem row by passing the holder and the item to the injected handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionActionItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit
) : app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.SectionItem>(layoutId, parent) {

    override fun bind(dataItem: interaction.detail.InteractionDetailsRow.SectionItem) {
        // The handler decides what the row shows.
        handler.invoke(this, dataItem)
    }
}
