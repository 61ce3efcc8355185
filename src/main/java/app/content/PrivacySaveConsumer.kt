/*
 * Caches privacy text under the key the privacy fallback reads.
 */
package app.content

import app.torvania.support.AppPreferences
import javax.inject.Inject

class PrivacySaveConsumer @Inject constructor(appPreferences: AppPreferences) : ContentSaveConsumer("PRIVACY_CACHE_KEY", appPreferences)
