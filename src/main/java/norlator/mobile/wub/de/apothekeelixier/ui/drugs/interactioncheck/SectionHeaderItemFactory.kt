/*
 * Creates section-header holders for FreeTextModel rows, giving each one the fragment for string
 * lookup.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import interaction.detail.FreeTextModel

class SectionHeaderItemFactory(

    private val layoutId: Int,
    clazz: Class<FreeTextModel>,
    private val fragment: InteractionDetailsFragment

) : ViewHolderFactory<FreeTextModel>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<FreeTextModel> {
        // The fragment is needed later to resolve string resource ids.
        return SectionHeaderItemViewHolder(layoutId, parent, fragment)
    }
}
