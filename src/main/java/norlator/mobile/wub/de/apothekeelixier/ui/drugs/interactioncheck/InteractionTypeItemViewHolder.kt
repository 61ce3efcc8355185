/*
 * Binds a MedicinesItem row by passing the holder and the item to the injected handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionTypeItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit
) : app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.MedicinesItem>(layoutId, parent) {

    override fun bind(dataItem: interaction.detail.InteractionDetailsRow.MedicinesItem) {
        // The handler decides what the row shows.
        handler.invoke(this, dataItem)
    }
}
