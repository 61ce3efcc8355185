/*
 * Supplies the preorder options menu for the cart list screen: it inflates cart_list and shows
 * addNewCart only while a CartListFragment is present.
 */
package preorder

import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.FragmentManager
import app.cartlist.CartListFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import app.ui.helpers.hasFragmentInstanceOf as hasFragment

class CartListMenu(
    private val fragmentManager: FragmentManager
) : PreorderMenu {
    override fun inflate(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.cart_list, menu)

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.addNewCart)?.apply {
            // Recomputed on every prepare call, so the item follows the fragment as it is added or
            // removed.
            isVisible = fragmentManager.hasFragment(CartListFragment::class)
        }
        // The call item is always shown here, unlike in EmptyPreorderMenu.
        menu.findItem(R.id.call_pharmacy)?.apply {
            isVisible = true
        }
    }
}
