/*
 * Converts MagazinesResponse to and from a JSON object with Moshi. fromJson reads names one at a
 * time and matches each against a fixed option list. It decodes values through a string adapter
 * and a list-of-strings adapter, and builds the response only after the object closes. Any null or
 * absent property fails. toJson writes the three properties in a fixed order through the same
 * adapters.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MagazinesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagazinesResponse>() {
    /**
     * The order here sets the indexes used by the when branches in fromJson: 0 is customerNumber,
     * 1 is subscriptions and 2 is magazinePreview.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerNumber", "subscriptions", "magazinePreview")

    /**
     * This one string adapter serves both customerNumber and magazinePreview.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerNumber")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "subscriptions"
    )

    override fun fromJson(reader: JsonReader): MagazinesResponse {
        reader.beginObject()
        var customerNumber: String? = null
        var subscriptions: List<String>? = null
        var magazinePreview: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread.
            when (reader.selectName(options)) {
                // A JSON null throws at once, while a repeated key overwrites the value read
                // earlier.
                0 -> customerNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                1 -> subscriptions = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                2 -> magazinePreview = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("magazinePreview", "magazinePreview", reader)
                -1 -> {
                    // Unrecognized property: skip both its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here never appeared in the object, so a body without
        // magazinePreview fails with missingProperty.
        return MagazinesResponse(
            customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
            subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
            magazinePreview ?: throw Util.missingProperty("magazinePreview", "magazinePreview", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagazinesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("subscriptions")
        listOfStringAdapter.toJson(writer, value_.subscriptions)
        writer.name("magazinePreview")
        stringAdapter.toJson(writer, value_.magazinePreview)
        writer.endObject()
    }

    /**
     * The capacity of 39 fits the fixed text exactly: 21 characters for the prefix, 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MagazinesResponse").append(')')
    }
}
