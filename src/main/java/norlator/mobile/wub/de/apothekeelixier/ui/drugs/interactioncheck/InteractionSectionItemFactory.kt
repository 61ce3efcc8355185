/*
 * Creates holders for NameItem rows. Each holder forwards its binding to the shared handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionSectionItemFactory(
    private val layoutId: Int,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit,
    clazz: Class<InteractionDetailsRow.NameItem>
) : app.recyclerview.adapter.ViewHolderFactory<InteractionDetailsRow.NameItem>(clazz) {

    override fun createViewHolder(parent: ViewGroup): app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.NameItem> {
        // The handler is passed through unchanged and does all the binding.
        return InteractionSectionItemViewHolder(layoutId, parent, handler)
    }
}
