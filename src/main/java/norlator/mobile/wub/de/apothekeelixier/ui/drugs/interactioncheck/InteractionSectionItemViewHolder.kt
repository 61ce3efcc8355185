/*
 * Binds a NameItem row by passing the holder and the item to the injected handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionSectionItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit
) : app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.NameItem>(layoutId, parent) {

    override fun bind(dataItem: interaction.detail.InteractionDetailsRow.NameItem) {
        // The handler decides what the row shows.
        handler.invoke(this, dataItem)
    }
}
