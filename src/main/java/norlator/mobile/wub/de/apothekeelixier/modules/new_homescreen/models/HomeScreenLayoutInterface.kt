/*
 * Exposes a layout's optional background image and its widget list.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

interface HomeScreenLayoutInterface {
    val backgroundImage: String?
    val widgets: List<NewHomeScreenWidget>
}
