/*
 * Stores each emitted string in AppPreferences under the key given at construction, overwriting
 * any earlier value for that key.
 */
package app.content

import app.torvania.support.AppPreferences
import io.reactivex.functions.Consumer

/**
 * Consumer that saves contents to [AppPreferences].
 *
 */
open class ContentSaveConsumer(
        private val contentType: String,
        private val appPreferences: AppPreferences
) : Consumer<String> {

    override fun accept(content: String) {
        appPreferences.putString(contentType, content)
    }

}
