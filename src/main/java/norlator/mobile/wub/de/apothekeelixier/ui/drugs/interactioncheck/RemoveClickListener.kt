/*
 * Click handler that passes the bound entry's database id to the fragment's clear dialog; a null
 * id throws.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.view.View
import interaction.detail.InteractionEntryModel

internal class RemoveClickListener(
    private val fragment: InteractionHistoryFragment,
    private val model: InteractionEntryModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showClearDialog(model.entry.dbId!!)
    }
}
