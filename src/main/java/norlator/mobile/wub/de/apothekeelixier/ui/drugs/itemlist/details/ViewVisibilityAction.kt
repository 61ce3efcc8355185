/*
 * Wraps a view as a (Unit) -> Unit function so that each Unit received runs the imported
 * setVisibility extension on it.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate as setVisibility

internal class ViewVisibilityAction(private val view: View) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        onShown(unit)
    }

    fun onShown(unit: Unit) {
        view.setVisibility()
    }

}
