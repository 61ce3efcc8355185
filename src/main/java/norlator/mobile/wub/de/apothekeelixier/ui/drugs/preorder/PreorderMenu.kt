package norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder

import android.view.Menu
import android.view.MenuInflater

/**
 * Options menu of the reservation screen; its items depend on the screen shown (cart list or cart contents).
 */
interface PreorderMenu {
    fun inflate(menu: Menu, inflater: MenuInflater)

    /**
     * Sets the items' state each time before the menu is shown.
     */
    fun onPrepareMenu(menu: Menu)
}
