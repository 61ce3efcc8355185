/*
 * Handles a tap on an action row by asking the fragment's view model to present that row's
 * interaction warning.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.View
import interaction.detail.InteractionItem2

internal class ActionItemClickListener(val fragment: InteractionDetailsFragment, val item: InteractionItem2) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // initialType must be set; a null value throws when the row is tapped.
        fragment.viewModel.presentInteractionWarning(fragment.interactionEntryDatabaseId, item.index, item.initialType!!)
    }
}
