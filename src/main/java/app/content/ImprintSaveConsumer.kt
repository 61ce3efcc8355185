/*
 * Caches imprint text under the key the imprint fallback reads.
 */
package app.content

import app.torvania.support.AppPreferences
import javax.inject.Inject

class ImprintSaveConsumer @Inject constructor(appPreferences: AppPreferences) : ContentSaveConsumer("IMPRINT_CACHE_KEY", appPreferences)
