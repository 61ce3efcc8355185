/*
 * Moshi adapter reading a transition name, ignoring case, into TransitionType; toJson always
 * throws UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.TransitionType

object GalleryAnimTypeAdapter {
    @FromJson
    fun fromJson(string: String): TransitionType = TransitionType.fromNameIgnoreCase(string)

    @ToJson
    fun toJson(value: TransitionType): String = throw UnsupportedOperationException()
}
