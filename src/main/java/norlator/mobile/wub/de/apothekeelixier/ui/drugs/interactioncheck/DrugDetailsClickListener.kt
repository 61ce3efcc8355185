/*
 * Handles a tap on a drug row by asking the view model to delete that drug from the current
 * interaction entry.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.View
import interaction.detail.InteractionDrugModel

internal class DrugDetailsClickListener(val fragment: InteractionDetailsFragment, val item: InteractionDrugModel) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.viewModel.deleteDrug(fragment.interactionEntryDatabaseId, item.item)
    }
}
