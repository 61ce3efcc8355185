/*
 * Declares five parameterless show callbacks for an implementing class to supply.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.meldalix

interface DeviceSpecificMeldaLixNavigation {
    fun showAlsaRia()
    fun showPreorder()
    fun showReminders()
    fun showInteractions()
    fun showLeaflet()
}
