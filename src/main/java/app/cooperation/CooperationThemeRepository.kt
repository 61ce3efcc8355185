/*
 * Builds a cooperation theme from the menu bar colors in a customer's properties and caches it per
 * customer number.
 */
package app.cooperation

import javax.inject.Inject

class CooperationThemeRepository @Inject constructor(private val parser: CooperationParser, private val customerInfo: CustomerCooperations) {
    /**
     * Null themes are cached too, so a customer without a properties file is looked up only once.
     */
    private val themeCache = hashMapOf<String, CooperationTheme?>()

    fun getTheme(customerNumber: String): CooperationTheme? {
        // containsKey tells a cached null apart from a customer that has not been looked up yet.
        return if (themeCache.containsKey(customerNumber)) {
            themeCache[customerNumber]
        } else {
            val properties = parser.loadProperties(customerNumber)
            val theme = properties?.let {
                // Values are parsed as hex, so "FF0000" gives 16711680; text that is not hex
                // throws NumberFormatException.
                val primaryThemeColor = properties[CooperationProperty.COOPERATION_MENU_BAR_BACKGROUND_COLOR]?.toInt(16)
                val navigationBarTextColor = properties[CooperationProperty.COOPERATION_MENU_BAR_TEXT_COLOR]?.toInt(16)

                CooperationTheme(primaryThemeColor, navigationBarTextColor)
            }
            themeCache[customerNumber] = theme
            theme
        }
    }

    fun getReferenceKeys() = customerInfo.getDefaultReferenceKeys()
}
