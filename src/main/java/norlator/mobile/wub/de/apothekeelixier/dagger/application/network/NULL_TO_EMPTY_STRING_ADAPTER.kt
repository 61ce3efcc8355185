package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * Treat `null` values as an empty string inside Moshi responses
 */
object NULL_TO_EMPTY_STRING_ADAPTER {

    @FromJson
    fun fromJson(reader: JsonReader): String {
        // Enum constants are singletons, so identity comparison with !== works here.
        return if (reader.peek() !== JsonReader.Token.NULL) {
            reader.nextString()
        } else {
            // Consume the null token so the reader advances; null and "" both come back as "".
            reader.nextNull<Unit>()
            ""
        }
    }
}
