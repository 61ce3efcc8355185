package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import android.graphics.Point
import app.torvania.support.ParseUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads a point given as text ("{x, y}") into a [Point].
 */
object PointAdapter {
    @FromJson
    fun fromJson(pointString: String): Point = ParseUtils.parsePoint(pointString)

    /**
     * Points are only read; writing one to JSON always throws UnsupportedOperationException.
     */
    @ToJson
    fun toJson(point: Point): String = throw UnsupportedOperationException()
}
