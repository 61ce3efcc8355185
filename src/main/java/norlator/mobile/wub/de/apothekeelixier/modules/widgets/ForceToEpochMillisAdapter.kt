/*
 * Decodes a qualified string of seconds into epoch milliseconds; encoding always throws
 * UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ForceToEpochMillisAdapter {
    @FromJson
    @ForceToEpochMillis
    fun fromJson(value: String): Long {
        val parsedValue = value.toDoubleOrNull() ?: 0.0
        // Positive values scale by 1000 and truncate, e.g. "1.5" gives 1500; unparsable, zero or
        // negative input gives 0.
        return when (parsedValue > 0.0) {
            true -> (parsedValue * 1000).toLong()
            else -> 0L
        }
    }

    @ToJson
    fun toJson(
        @ForceToEpochMillis value: Long
    ): String {
        throw UnsupportedOperationException()
    }
}
