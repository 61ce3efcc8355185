/*
 * Menu setting that always reports the add-drugs entry as shown.
 */
package app.alsaria

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaMenu

class AlwaysShowAddDrugsMenu : AlsaRiaMenu {
    override val showAddDrugs: Boolean
        get() = true
}
