/*
 * Moshi adapter reading a color name into TextColor via fromColorName; toJson always throws
 * UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.TextColor

object PlayBtnColorAdapter {
    @FromJson
    fun fromJson(string: String): TextColor = TextColor.fromColorName(string)

    @ToJson
    fun toJson(value: TextColor): String = throw UnsupportedOperationException()
}
