/*
 * Reads and writes DalreZoResponse as a JSON object with a single "pharmacy" key, and hands the
 * nested value to Moshi's adapter for DalreZoEntity. fromJson skips unknown keys. It throws on an
 * explicit null while reading and on a missing key after the object closes, so a successful result
 * always holds an entity.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DalreZoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DalreZoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pharmacy")

    /**
     * Resolved once at construction and reused for every read and write.
     */
    private val dalreZoEntityAdapter: JsonAdapter<DalreZoEntity> =
            moshi.adapter<DalreZoEntity>(DalreZoEntity::class.java, emptySet(),
            "pharmacy")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DalreZoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DalreZoResponse {
        var pharmacy: DalreZoEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key repeats, the later value overwrites the earlier one.
                    pharmacy = dalreZoEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pharmacy", "pharmacy", reader)
                }
            }
        }
        reader.endObject()
        // Reached with null only when "pharmacy" never appeared, since explicit nulls already
        // threw above.
        return DalreZoResponse(pharmacy ?: throw Util.missingProperty("pharmacy",
                "pharmacy", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pharmacy")
        dalreZoEntityAdapter.toJson(writer, value_.pharmacy)
        writer.endObject()
    }
}
