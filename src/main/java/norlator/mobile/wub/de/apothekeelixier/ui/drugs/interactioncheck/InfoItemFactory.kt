/*
 * Creates view holders for expandable free-text rows, passing only the layout id and the parent.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import interaction.detail.ExpandingFreeTextModel

class InfoItemFactory(

    private val layoutId: Int,
    clazz: Class<ExpandingFreeTextModel>

) : ViewHolderFactory<ExpandingFreeTextModel>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ExpandingFreeTextModel> {
        // Each call builds a new holder that keeps no reference to the fragment.
        return InfoItemViewHolder(layoutId, parent)
    }
}
