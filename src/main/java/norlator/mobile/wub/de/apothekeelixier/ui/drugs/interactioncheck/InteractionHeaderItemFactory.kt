/*
 * Creates holders for ResultsFoundItem rows. Each holder forwards its binding to the shared
 * handler.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionHeaderItemFactory(
    private val layoutId: Int,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit,
    clazz: Class<InteractionDetailsRow.ResultsFoundItem>
) : app.recyclerview.adapter.ViewHolderFactory<InteractionDetailsRow.ResultsFoundItem>(clazz) {

    override fun createViewHolder(parent: ViewGroup): app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.ResultsFoundItem> {
        // The handler is passed through unchanged and does all the binding.
        return InteractionHeaderItemViewHolder(layoutId, parent, handler)
    }
}
