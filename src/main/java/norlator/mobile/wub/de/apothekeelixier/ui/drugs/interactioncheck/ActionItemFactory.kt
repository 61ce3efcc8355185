/*
 * Creates action-row view holders for InteractionItem2 rows. The layout id and the fragment are
 * passed to each holder so that it can set up click handling.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import interaction.detail.InteractionItem2

class ActionItemFactory(

    private val layoutId: Int,
    clazz: Class<InteractionItem2>,
    private val fragment: InteractionDetailsFragment

) : ViewHolderFactory<InteractionItem2>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<InteractionItem2> {
        // Each call builds a new holder, and all of them share the same fragment reference.
        return ActionItemViewHolder(layoutId, parent, fragment)
    }
}
