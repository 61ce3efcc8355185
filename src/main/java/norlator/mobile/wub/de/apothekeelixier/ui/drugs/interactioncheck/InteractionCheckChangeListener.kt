/*
 * Keeps the fragment's deletion set in step with a drug row's checkbox. The drug is added or
 * removed, and a new copy of the state is stored.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.widget.CompoundButton
import interaction.detail.InteractionDrugModel

internal class InteractionCheckChangeListener(val fragment: InteractionDetailsFragment, val item: InteractionDrugModel) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // The plus and minus operators return a new collection and leave the old one unchanged.
        val newDeletions = if(isChecked){
            fragment.state.markedForDeletion + item.item
        }else{
            fragment.state.markedForDeletion - item.item
        }

        // Assigning a copy is what replaces the fragment's state here.
        fragment.state = fragment.state.copy(markedForDeletion = newDeletions)
    }
}
