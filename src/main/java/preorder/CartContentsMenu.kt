/*
 * Supplies the preorder options menu for the cart contents screen. It inflates the cart_contents
 * menu and, on each prepare, shows the add item only while an attached CartContentsFragment
 * reports that reservations are open.
 */
package preorder

import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import app.ui.helpers.firstFragmentOf as findFragment
import app.ui.helpers.hasFragmentInstanceOf as hasFragment
import app.bravadex.CartContentsFragment

class CartContentsMenu(
    private val fragmentManager: FragmentManager
) : PreorderMenu {
    /**
     * The && short-circuits, so findFragment runs only after hasFragment confirms an instance
     * exists; with no such fragment the result is false.
     */
    private val isCartAddVisible: Boolean
        get() = fragmentManager.hasFragment(CartContentsFragment::class) &&
                fragmentManager.findFragment(CartContentsFragment::class).reservationOpenCheck()

    override fun inflate(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.cart_contents, menu)

    override fun onPrepareMenu(menu: Menu) {
        // findItem gives null when the inflated menu lacks this id, and ?.apply then skips it.
        menu.findItem(R.id.cartContentsAdd)?.apply {
            isVisible = isCartAddVisible
        }
        menu.findItem(R.id.call_pharmacy)?.apply {
            isVisible = true
        }
    }
}
