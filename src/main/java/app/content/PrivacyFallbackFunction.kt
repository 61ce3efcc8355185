/*
 * Resolves privacy fetch errors with the same key the privacy saver writes, so a network failure
 * returns the last saved text, or else the localized failure text.
 */
package app.content

import android.content.Context
import app.torvania.support.AppPreferences
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject

class PrivacyFallbackFunction @Inject constructor(
        appPreferences: AppPreferences,
        @ForApplication private val context: Context
) : ErrorFallbackFunction(
        "PRIVACY_CACHE_KEY",
        appPreferences,
        context.getString(R.string.failed_to_get_data)
)
