/*
 * Moshi adapter that reads a JSON null as 0.0 and hands any other token to nextDouble, which also
 * accepts numeric strings and throws on other values.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

object NULL_TO_EMPTY_DEFAULT_DOUBLE_ZERO {

    @FromJson
    fun fromJson(reader: JsonReader): Double =
            if (reader.peek() == JsonReader.Token.NULL) {
                // The null token must be consumed, or the reader would stay on it and the next
                // read would fail.
                reader.nextNull<Unit>()
                0.0
            } else {
                reader.nextDouble()
            }
}
