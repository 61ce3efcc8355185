/*
 * Reads dates as RFC 3339 first and falls back to a local timestamp pattern with milliseconds;
 * writes them as RFC 3339.
 */
package app.di.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DateJsonAdapter : JsonAdapter<Date> {
    private val lenientAdapter: JsonAdapter<Date> = Rfc3339DateJsonAdapter().lenient()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT)

    @Inject
    constructor()

    override fun fromJson(reader: JsonReader): Date? {
        return try {
            // The lenient adapter parses a peeked copy and leaves the real reader where it was.
            // The matching token is then consumed here, so a failed attempt leaves that token for
            // the fallback.
            lenientAdapter.fromJson(reader.peekJson()).also {
                if (it == null) reader.nextNull<Date>() else reader.nextString()
            }
        } catch (exception: JsonDataException) {
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull() as Date?
            } else {
                // The pattern has no zone field, so the default time zone applies.
                dateFormat.parse(reader.nextString())
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        lenientAdapter.toJson(writer, value)
    }
}
