/*
 * Sets menu visibility: add follows showAddDrugs, share and select-to-delete show only for
 * non-empty lists, and the debug option stays hidden.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria

import android.view.Menu
import de.wortundbildverlag.mobil.torvania.R

interface AlsaRiaMenu {
    val showAddDrugs: Boolean

    fun onPrepareMenu(menu: Menu?, isListEmpty: Boolean) {
        menu?.run {
            findItem(R.id.alsaRiaAdd)?.isVisible = showAddDrugs
            findItem(R.id.share_group)?.isVisible = !isListEmpty
            findItem(R.id.debug_option)?.isVisible = false
            findItem(R.id.select_to_delete)?.isVisible = !isListEmpty
        }
    }
}
