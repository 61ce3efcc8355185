/*
 * Returns the current time to the minute, formatted with Locale.ROOT, so two calls within the same
 * minute give equal strings.
 */
package app.homescreen

import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class TimestampProvider @Inject constructor() : () -> String {
    override fun invoke(): String = timestampFormat.format(System.currentTimeMillis())

    companion object {
        val timestampFormat = SimpleDateFormat("yyyy_MM_dd_HHmm", Locale.ROOT)
    }
}
