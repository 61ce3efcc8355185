/*
 * Moshi adapter reading a hyphenated, case-insensitive string into RepeatMode; toJson always
 * throws UnsupportedOperationException, so it only decodes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.RepeatMode

object AnimationModeAdapter {
    @FromJson
    fun fromJson(string: String): RepeatMode = RepeatMode.fromHyphenNameIgnoreCase(string)

    @ToJson
    fun toJson(value: RepeatMode): String = throw UnsupportedOperationException()
}
