package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.wortundbildverlag.mobil.torvania.R

/**
 * The constraints of a drug list screen (fragment_drug_list) for its empty and filled state: the empty view
 * replaces the list when there is nothing to show, and the bottom buttons follow the [DrugListLayouts].
 */
class EmptyStateConstraints(
    private val context: Context,
    private val params: EmptyStateParams,
    private val layouts: DrugListLayouts
) {

    /**
     * The three companion functions all build the same params; `factory` is the companion itself,
     * so `factory.create(...)` and `of(...)` give equal values.
     */
    data class EmptyStateParams(val isEmpty: Boolean, val isSelecting: Boolean) {
        companion object {
            val factory get() = this

            fun create(isEmpty: Boolean, isSelecting: Boolean) = EmptyStateParams(isEmpty, isSelecting)

            fun of(isEmpty: Boolean, isSelecting: Boolean) = EmptyStateParams(isEmpty, isSelecting)
        }
    }

    /**
     * Starts from a clone of the layout's current constraints, so only the visibilities set here
     * change and every other constraint stays as laid out.
     */
    fun applyTo(layout: ConstraintLayout) {
        val constraints = ConstraintSet()
        constraints.clone(layout)
        // The empty views and the list always get opposite visibilities, so exactly one of them is
        // shown.
        val emptyVisibility = if (params.isEmpty) View.VISIBLE else View.GONE
        val listVisibility = if (params.isEmpty) View.GONE else View.VISIBLE
        constraints.setVisibility(R.id.recycler_view, listVisibility)
        constraints.setVisibility(R.id.emptyView, emptyVisibility)
        constraints.setVisibility(R.id.uiAlsaRiaEmpty, emptyVisibility)
        constraints.applyTo(layout)
        // Only Params and LayoutOptions touch the buttons; LayoutConfig leaves them as they are.
        if (layouts is DrugListLayouts.Params) {
            // the bottom buttons are in the row below the list
            val screen = layout.parent as View
            screen.findViewById<View>(R.id.addMedicine).visibility = View.GONE
            screen.findViewById<View>(R.id.bottomButton).visibility = if (layouts.showSelectButton) View.VISIBLE else View.GONE
            screen.findViewById<View>(R.id.secondaryBottomButton).visibility = if (layouts.isCancelable) View.VISIBLE else View.GONE
        }
        if (layouts is DrugListLayouts.LayoutOptions) {
            // the leaflet list searches from its bottom button and adds nothing
            layout.findViewById<View>(R.id.addMedicine).visibility = View.GONE
            layout.findViewById<View>(R.id.bottomButton).visibility = View.VISIBLE
        }
    }
}
