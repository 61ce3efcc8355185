/*
 * Creates swipeable drug-row view holders for InteractionDrugModel rows. Every holder gets the
 * same swipe helper and fragment.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import com.chauthai.swipereveallayout.ViewBinderHelper
import interaction.detail.InteractionDrugModel

class DrugItemFactory(

    private val layoutId: Int,
    clazz: Class<InteractionDrugModel>,
    private val swipeHelper: ViewBinderHelper,
    private val fragment: InteractionDetailsFragment

) : ViewHolderFactory<InteractionDrugModel>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<InteractionDrugModel> {
        // Sharing one ViewBinderHelper lets it keep each row's open and lock state, keyed by drug
        // name, as views are recycled.
        return DrugItemViewHolder(layoutId, parent, swipeHelper, fragment)
    }
}
