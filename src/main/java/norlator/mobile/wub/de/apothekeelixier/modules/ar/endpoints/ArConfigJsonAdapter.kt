/*
 * Reads and writes ArConfig as a JSON object, handing the date and the marker list to adapters
 * looked up once from the given Moshi at construction. Keys are matched by index against a
 * prebuilt options table, unknown keys are skipped, and both fields are mandatory when reading and
 * when writing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import com.squareup.moshi.internal.Util

class ArConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ArConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastModifiedAt", "markers")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "lastModifiedAt")
    private val markersAdapter: JsonAdapter<List<Marker>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Marker::class.java),
        emptySet(), "markers")

    override fun toString(): String {
        // A capacity of 30 fits the result exactly: 21 characters for the prefix, 8 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("ArConfig")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ArConfig {
        reader.beginObject()
        var date: Date? = null
        var list: List<Marker>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 or 1, or -1 for any other key; a
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, whereas a key that never appears is
                    // reported as missing only after the object closes.
                    date = dateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("lastModifiedAt",
                    "lastModifiedAt", reader)
                }
                1 -> {
                    list = markersAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("markers", "markers", reader)
                }
            }
        }
        reader.endObject()
        return ArConfig(
            lastModifiedAt = date ?: throw Util.missingProperty("lastModifiedAt", "lastModifiedAt",
            reader),
            markers = list ?: throw Util.missingProperty("markers", "markers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArConfig?) {
        // A null value must go through a nullSafe wrapper instead; otherwise both keys are always
        // written, in fixed order.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lastModifiedAt")
        dateAdapter.toJson(writer, value_.lastModifiedAt)
        writer.name("markers")
        markersAdapter.toJson(writer, value_.markers)
        writer.endObject()
    }
}
