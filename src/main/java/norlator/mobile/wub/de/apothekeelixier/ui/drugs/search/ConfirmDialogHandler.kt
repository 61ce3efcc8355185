/*
 * Dialog listener that, whatever dialog calls it, makes the fragment's view model fetch details
 * for the stored pzn.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import android.content.DialogInterface

internal class ConfirmDialogHandler(private val fragment: DrugSearchFragment, private val pzn: String) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.fetchDrugDetails(pzn)
    }
}
