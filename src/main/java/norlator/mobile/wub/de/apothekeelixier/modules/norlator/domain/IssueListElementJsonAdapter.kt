/*
 * Moshi adapter that reads and writes IssueListElement as a JSON object with the fields
 * lastModifiedAt and issueId. fromJson matches each key against the options by position and hands
 * the values to the Date and String adapters taken from the given Moshi. It skips unknown keys and
 * fails on a null or missing field. toJson writes both fields in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

import com.squareup.moshi.internal.Util

class IssueListElementJsonAdapter(moshi: Moshi) : JsonAdapter<IssueListElement>() {
    private val options = JsonReader.Options.of(
        "lastModifiedAt",
        "issueId"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "lastModifiedAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "issueId")

    override fun fromJson(reader: JsonReader): IssueListElement {
        var lastModifiedAt: Date? = null
        var issueId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for lastModifiedAt, 1 for issueId),
            // or -1 for any other key.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // JSON don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lastModifiedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModifiedAt", "lastModifiedAt", reader)
                }

                1 -> {
                    issueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId", "issueId", reader)
                }
            }
        }

        reader.endObject()


        // Both checks run after endObject, so a field absent from the object ends in a
        // missing-property error rather than a null argument.
        lastModifiedAt ?: throw Util.missingProperty("lastModifiedAt", "lastModifiedAt", reader)
        issueId ?: throw Util.missingProperty("issueId", "issueId", reader)

        return IssueListElement(lastModifiedAt, issueId)
    }

    override fun toJson(writer: JsonWriter, value_: IssueListElement?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("lastModifiedAt")
        dateAdapter.toJson(writer, value_.lastModifiedAt)
        writer.name("issueId")
        stringAdapter.toJson(writer, value_.issueId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("IssueListElement")
            append(')')
        }
    }
}
