/*
 * Parses a qualified color string into an Android ARGB int by stripping parentheses, braces and
 * spaces, then splitting on commas into red, green, blue and alpha; encoding throws
 * UnsupportedOperationException.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ForceToColorIntAdapter {
    @FromJson
    @ForceToColorInt
    fun fromJson(colorString: String): Int {
        val cleanColorsArray = colorString.replace(Regex("[()]|[{}]| "), "")
                .split(",")
        val red = cleanColorsArray[0].toInt()
        val green = cleanColorsArray[1].toInt()
        val blue = cleanColorsArray[2].toInt()
        // Alpha is a fraction scaled by 255 and truncated, e.g. "(255, 0, 0, 0.5)" gives alpha
        // 127; fewer than four parts throw.
        val alpha = (cleanColorsArray[3].toDouble() * 255).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    @ToJson
    fun toJson(
        @ForceToColorInt value: Int
    ): String {
        throw UnsupportedOperationException()
    }
}
