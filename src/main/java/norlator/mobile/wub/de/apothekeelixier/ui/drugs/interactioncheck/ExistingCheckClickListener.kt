/*
 * Forwards a click on a history row to whichever Callback the fragment finds, passing that row's
 * entry, and does nothing when no Callback exists.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.View
import interaction.detail.InteractionEntryModel

internal class ExistingCheckClickListener(
    private val fragment: InteractionHistoryFragment,
    private val entry: InteractionEntryModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.findCallback()?.onExistingInteractionCheckSelected(entry)
    }
}
