/*
 * Builds EntryViewHolder rows for InteractionEntryModel items, handing the same layout id,
 * fragment and ViewBinderHelper to every holder so all rows share one swipe-state helper.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import android.view.ViewGroup
import com.chauthai.swipereveallayout.ViewBinderHelper
import interaction.detail.InteractionEntryModel

class EntryAdapter(
    private val layoutId: Int,
    clazz: Class<InteractionEntryModel>,
    private val fragment: InteractionHistoryFragment,
    private val binderHelper: ViewBinderHelper
) : ViewHolderFactory<InteractionEntryModel>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<InteractionEntryModel> =
        EntryViewHolder(layoutId, parent, fragment, binderHelper)
}
