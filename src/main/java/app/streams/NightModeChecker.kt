/*
 * Reports whether the application's current configuration is in night mode by masking the night
 * bits of uiMode.
 */
package app.streams

import android.app.Application
import android.content.res.Configuration
import javax.inject.Inject

class NightModeChecker @Inject constructor(private val app: Application) {

    fun isNightMode() = (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
