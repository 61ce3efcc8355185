/*
 * Preorder menu that inflates the same cart_list layout as CartListMenu but hides both of its
 * items.
 */
package preorder

import android.view.Menu
import android.view.MenuInflater
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu

class EmptyPreorderMenu : PreorderMenu {
    override fun inflate(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.cart_list, menu)

    /**
     * Both items stay inflated but hidden, so the menu takes up the same slots and shows nothing.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.addNewCart)?.apply {
            isVisible = false
        }
        menu.findItem(R.id.call_pharmacy)?.apply {
            isVisible = false
        }
    }
}
