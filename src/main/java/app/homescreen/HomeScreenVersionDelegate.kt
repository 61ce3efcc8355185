/*
 * Stores a HomeScreenVersion as two preference strings, its version and its timestamp, so it can
 * back a property declared with by.
 */
package app.homescreen

import app.torvania.support.AppPreferences
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import javax.inject.Inject
import kotlin.reflect.KProperty

class HomeScreenVersionDelegate @Inject constructor(
    private val appPreferences: AppPreferences
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): HomeScreenVersion? {
        val version = appPreferences.getStringOrNull(LAYOUT_VERSION).orEmpty()
        val timestamp = appPreferences.getStringOrNull(LAYOUT_TIMESTAMP).orEmpty()

        // A missing key reads as an empty string, so null means both parts are blank or absent.
        return if (timestamp.isBlank() && version.isBlank()) null else
            HomeScreenVersion(timestamp, version)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: HomeScreenVersion?) {
        // Assigning null is ignored, so this property can't clear the stored version.
        value ?: return
        appPreferences.putString(LAYOUT_VERSION, value.version.toString())
        appPreferences.putString(LAYOUT_TIMESTAMP, value.timestamp)
    }

    companion object {
        private const val LAYOUT_VERSION = "Layout-Version"
        private const val LAYOUT_TIMESTAMP = "Layout-Last-Modified"
    }
}
