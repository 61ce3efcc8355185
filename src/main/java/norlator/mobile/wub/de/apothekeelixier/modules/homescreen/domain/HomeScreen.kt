/*
 * Holds home-screen configuration mapped by Gson field names: optional phone and tablet layouts,
 * each in a light and a dark variant, plus a customer number and pharmacy color text. Every field
 * starts null, so any layout missing from the source stays null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

import com.google.gson.annotations.SerializedName
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget

class HomeScreen {
    @SerializedName("smartphoneLayout")
    var smartphoneLayout: HomeScreenDefinition? = null

    @SerializedName("smartphoneLayoutDark")
    var smartphoneLayoutDark: HomeScreenDefinition? = null

    @SerializedName("tabletLayout")
    var tabletLayout: HomeScreenDefinition? = null

    @SerializedName("tabletLayoutDark")
    var tabletLayoutDark: HomeScreenDefinition? = null

    @SerializedName("customerNumber")
    var customerNumber: String? = null

    @SerializedName("pharmacyColor")
    var pharmacyColorString: String? = null

    var marker: DownloadMarker? = null

    private fun getWidgetsFromAvailableLayouts(): List<Widget> =
        smartphoneLayout?.widgets.orEmpty() +
                smartphoneLayoutDark?.widgets.orEmpty() +
                tabletLayout?.widgets.orEmpty() +
                tabletLayoutDark?.widgets.orEmpty()
}
