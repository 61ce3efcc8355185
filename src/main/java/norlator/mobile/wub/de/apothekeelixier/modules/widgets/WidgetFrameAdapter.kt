package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import android.graphics.Rect
import app.torvania.support.ParseUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads a widget frame given as text ("{{left, top}, {width, height}}") into a [Rect].
 */
object WidgetFrameAdapter {
    @FromJson
    fun fromJson(frameString: String): Rect = ParseUtils.parseRect(frameString)

    /**
     * Frames are only read; serialising a Rect to JSON always throws
     * UnsupportedOperationException.
     */
    @ToJson
    fun toJson(frame: Rect): String = throw UnsupportedOperationException()
}
