/*
 * A zero-argument callback for row actions. A name row opens the fragment's name dialog with its
 * text, and any other row opens drug search.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import interaction.detail.InteractionDetailsRow

internal class InteractionActionCallback(
    val item: InteractionDetailsRow,
    val fragment: InteractionDetailsFragment
) :  Function0<Unit> {

    /**
     * This lets the object be passed wherever a () -> Unit is expected.
     */
    operator override fun invoke() {
        handleAction()
    }

    fun handleAction() {
        if (item is InteractionDetailsRow.NameItem) {
            fragment.showNameDialog(item.text)
        } else {
            fragment.openDrugSearch()
        }
    }
}
