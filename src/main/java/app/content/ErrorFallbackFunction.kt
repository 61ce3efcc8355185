package app.content

import retrofit.ApiNetworkException
import app.torvania.support.AppPreferences
import io.reactivex.functions.Function

/**
 * Function that resolves failed content to locally saved content or fallback given string.
 *
 */
open class ErrorFallbackFunction(
        private val contentType: String,
        private val appPreferences: AppPreferences,
        private val fallbackString: String
) : Function<Throwable, String> {

    /**
     * Only network failures use the saved copy. Any other error, or no saved copy yet, yields
     * fallbackString.
     */
    override fun apply(throwable: Throwable): String = when (throwable) {
        is ApiNetworkException -> appPreferences.getStringOrNull(contentType) ?: fallbackString
        else -> fallbackString
    }

}
