/*
 * Keeps tracking consent, whether the tracking prompt was shown, the first launch date and a
 * launch counter in one private SharedPreferences file. The file is opened on first use.
 * recordAppStart must have run once before getFirstLaunchDate is called, because that getter
 * throws until a date is stored. Dates are kept as ISO local-date strings, so reading and writing
 * share one formatter.
 */
package app.context

import android.content.Context
import android.content.SharedPreferences
import org.threeten.bp.LocalDate
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

@ApplicationScope
class TrackingPreferences @Inject constructor(
    @ForApplication val context: Context
) {
    companion object {
        private const val PREFERENCES_NAME                  = "TRACKING_PREFERENCES"
        private const val KEY_TRACKING_ENABLED              = "KEY_TRACKING_ENABLED"
        private const val KEY_PROMPT_SHOWN                  = "KEY_TRACKING_PROMPT_SHOWN"
        private const val KEY_FIRST_APP_START_TIMESTAMP     = "KEY_FIRST_APP_START_TIMESTAMP"
        private const val KEY_NUMBER_OF_APP_LAUNCHES        = "KEY_NUMBER_OF_APP_LAUNCHES"
        private val       dateFormatter                     = DateTimeFormatter.ISO_LOCAL_DATE
    }

    /**
     * Wrapping the lookup in lazy means constructing this class does not touch storage; the file
     * is opened when a member first reads or writes.
     */
    private val preferencesLazy       = lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }
    private val preferences: SharedPreferences by preferencesLazy

    /**
     * Parses with the same ISO formatter used when storing, so a stored value such as "2020-03-15"
     * reads back unchanged.
     */
    fun getFirstLaunchDate(): LocalDate = preferences
        .getString(KEY_FIRST_APP_START_TIMESTAMP, null)
        ?.let { LocalDate.parse(it, dateFormatter) }
        ?: throw IllegalStateException("Request to getFirstLaunchDate but none was set!")

    /**
     * Returns 0 until recordAppStart has run once.
     */
    fun getLaunchCount(): Int = preferences.getInt(KEY_NUMBER_OF_APP_LAUNCHES, 0)

    /**
     * Traced: the first call stores today's date and a count of 1; a later call that finds 2
     * writes 3.
     */
    fun recordAppStart() {
        val existingTimestamp = preferences.getString(KEY_FIRST_APP_START_TIMESTAMP, null)

        // On the very first start the date is stored and the launch counter begins at 1
        val editor = if (existingTimestamp == null) {
            // The date is applied in its own edit right away, separate from the counter edit that
            // is applied at the end of the method.
            preferences.edit().putString(KEY_FIRST_APP_START_TIMESTAMP, LocalDate.now().format(dateFormatter)).apply()
            preferences.edit().putInt(KEY_NUMBER_OF_APP_LAUNCHES, 1)
        } else {
            val lastLaunchCount = preferences.getInt(KEY_NUMBER_OF_APP_LAUNCHES, 0)
            // A stored date paired with a count of zero or less is treated as corrupt and throws
            // instead of counting on.
            if (lastLaunchCount <= 0) {
                throw IllegalArgumentException("Invalid state - If KEY_FIRST_APP_START_TIMESTAMP is set then" +
                        " KEY_NUMBER_OF_APP_LAUNCHES should be at least 1!")
            }
            preferences.edit().putInt(KEY_NUMBER_OF_APP_LAUNCHES, lastLaunchCount + 1)
        }
        editor.apply()
    }

    /**
     * Both flags read as false until they are set explicitly.
     */
    fun isTrackingEnabled(): Boolean = preferences.getBoolean(KEY_TRACKING_ENABLED, false)
    fun isPromptShown(): Boolean = preferences.getBoolean(KEY_PROMPT_SHOWN, false)
    fun setTrackingEnabled(isEnabled: Boolean) = preferences.edit().putBoolean(KEY_TRACKING_ENABLED, isEnabled).apply()
    fun setPromptShown(isShown: Boolean) = preferences.edit().putBoolean(KEY_PROMPT_SHOWN, isShown).apply()
}
