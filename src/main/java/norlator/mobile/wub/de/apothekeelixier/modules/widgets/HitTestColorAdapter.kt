/*
 * Moshi adapter reading a color name, ignoring case, into OverlayColor; toJson always throws
 * UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.OverlayColor

object HitTestColorAdapter {
    @FromJson
    fun fromJson(string: String): OverlayColor = OverlayColor.fromNameIgnoreCase(string)

    @ToJson
    fun toJson(value: OverlayColor): String = throw UnsupportedOperationException()
}
