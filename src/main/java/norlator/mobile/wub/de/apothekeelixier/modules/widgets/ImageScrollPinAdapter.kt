/*
 * Moshi adapter reading a side name, ignoring case, into SideSelection; toJson always throws
 * UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.SideSelection

object ImageScrollPinAdapter {
    @FromJson
    fun fromJson(string: String): SideSelection = SideSelection.fromNameIgnoreCase(string)

    @ToJson
    fun toJson(value: SideSelection): String = throw UnsupportedOperationException()
}
