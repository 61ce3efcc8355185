/*
 * Moshi adapter reading a hyphenated direction string into SlideDirection via fromHyphenName;
 * toJson always throws UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.SlideDirection

object AnimationDirectionAdapter {
    @FromJson
    fun fromJson(string: String): SlideDirection = SlideDirection.fromHyphenName(string)

    @ToJson
    fun toJson(value: SlideDirection): String = throw UnsupportedOperationException()
}
