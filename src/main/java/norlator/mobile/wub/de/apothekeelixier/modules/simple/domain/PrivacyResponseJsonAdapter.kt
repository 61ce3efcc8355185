/*
 * Converts PrivacyResponse to and from a JSON object with the keys customerNumber and privacyText,
 * sharing one String adapter for both. fromJson reads keys in any order, discards unknown ones,
 * and clears one mask bit per field it sees. A complete object goes straight to the primary
 * constructor. A partial one goes through the Kotlin defaults constructor, with the mask marking
 * which parameters fall back to the empty string. toJson always emits both keys, and a null value
 * fails in either direction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.simple.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrivacyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("customerNumber", "privacyText")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "customerNumber")

    @Volatile
    private var constructorRef: Constructor<PrivacyResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PrivacyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrivacyResponse {
        var customerNumber0: String? = null
        var text: String? = null
        // Bit 0 stands for customerNumber and bit 1 for text; a set bit means the default applies,
        // so both read leaves -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerNumber0 = stringAdapter.fromJson(reader)
                    if (customerNumber0 == null) {
                        throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "privacyText", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            PrivacyResponse(
                customerNumber = customerNumber0 as String,
                text = text as String
            )
        } else {
            // A concurrent first call may repeat this lookup, but both threads get the same
            // constructor.
            val localConstructor = constructorRef ?: PrivacyResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For an object holding only customerNumber, mask0 is -2, so bit 1 stays set and text
            // defaults to the empty string; null fills the marker argument.
            localConstructor.newInstance(
                customerNumber0,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrivacyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("privacyText")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
