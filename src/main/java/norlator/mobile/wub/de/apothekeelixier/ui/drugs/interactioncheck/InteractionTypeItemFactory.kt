/*
 * Creates holders for MedicinesItem rows. Each holder forwards its binding to the shared handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionTypeItemFactory(
    private val layoutId: Int,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit,
    clazz: Class<InteractionDetailsRow.MedicinesItem>
) : app.recyclerview.adapter.ViewHolderFactory<InteractionDetailsRow.MedicinesItem>(clazz) {

    override fun createViewHolder(parent: ViewGroup): app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.MedicinesItem> {
        // The handler is passed through unchanged and does all the binding.
        return InteractionTypeItemViewHolder(layoutId, parent, handler)
    }
}
