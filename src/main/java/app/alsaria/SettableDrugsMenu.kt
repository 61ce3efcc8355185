/*
 * Menu setting whose add-drugs flag starts false and can be written only inside this class.
 */
package app.alsaria

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaMenu

class SettableDrugsMenu : AlsaRiaMenu {
    override var showAddDrugs: Boolean = false
        private set
}
