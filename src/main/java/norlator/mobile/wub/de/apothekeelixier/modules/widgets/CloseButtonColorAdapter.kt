/*
 * Moshi adapter reading a color name, ignoring case, into BackgroundColor; toJson always throws
 * UnsupportedOperationException, so it only decodes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.BackgroundColor

object CloseButtonColorAdapter {
    @FromJson
    fun fromJson(string: String): BackgroundColor = BackgroundColor.fromNameIgnoreCase(string)

    @ToJson
    fun toJson(value: BackgroundColor): String = throw UnsupportedOperationException()
}
