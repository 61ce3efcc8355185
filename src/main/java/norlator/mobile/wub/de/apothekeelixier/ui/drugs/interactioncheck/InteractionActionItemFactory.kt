/*
 * Creates holders for SectionItem rows. The shared handler is given to each holder, and it does
 * all the binding.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import interaction.detail.InteractionDetailsRow

class InteractionActionItemFactory(
    private val layoutId: Int,
    private val handler: (app.recyclerview.adapter.TypedViewHolder<*>, Any) -> Unit,
    clazz: Class<InteractionDetailsRow.SectionItem>
) : app.recyclerview.adapter.ViewHolderFactory<InteractionDetailsRow.SectionItem>(clazz) {

    override fun createViewHolder(parent: ViewGroup): app.recyclerview.adapter.TypedViewHolder<InteractionDetailsRow.SectionItem> {
        // The holder has no binding code of its own and forwards to the handler.
        return InteractionActionItemViewHolder(layoutId, parent, handler)
    }
}
