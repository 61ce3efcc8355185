/*
 * Converts CreditedImage objects to and from JSON objects keyed credits, teaserImageUrl and
 * mainImageUrl. fromJson clears one mask bit for each key it reads. It then uses the primary
 * constructor if all three appeared, or otherwise the cached synthetic defaults constructor, so
 * missing fields take CreditedImage's declared defaults. toJson writes all three keys in a fixed
 * order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditedImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditedImage>() {
    @Volatile
    private var constructorRef: Constructor<CreditedImage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("credits", "teaserImageUrl", "mainImageUrl")
    /**
     * Adapter for List<String> built from a parameterized type; it may return null, which credits
     * accepts.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "credits"
        )
    /**
     * Shared by both URL fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "teaserImageUrl")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CreditedImage").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditedImage {
        var credits: List<String>? = null
        var teaserImageUrl: String? = null
        var mainImageUrl: String? = null

        reader.beginObject()
        // Bits of properties with default values are cleared once they were read
        var mask0 = -1
        while (reader.hasNext()) {
            // Indices follow the order of options; -1 marks an unknown key, which is skipped with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is allowed and still clears bit 0, so an explicit null yields null
                    // credits while an absent key yields the default.
                    credits = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Both URL fields reject an explicit null but may be absent.
                    teaserImageUrl = stringAdapter.fromJson(reader)
                    if (teaserImageUrl == null) {
                        throw Util.unexpectedNull("teaserImageUrl", "teaserImageUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mainImageUrl = stringAdapter.fromJson(reader)
                    if (mainImageUrl == null) {
                        throw Util.unexpectedNull("mainImageUrl", "mainImageUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        if (mask0 == 0xfffffff8.toInt()) {
            return CreditedImage(
                credits = credits,
                teaserImageUrl = teaserImageUrl as String,
                mainImageUrl = mainImageUrl as String
            )
        }
        // Example: with only teaserImageUrl present, mask0 is 0xfffffffd; bits 0 and 2 remain set,
        // so this constructor fills credits and mainImageUrl with their defaults.
        val localConstructorRef = constructorRef ?: (CreditedImage::class.java
            .getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this })
        return localConstructorRef.newInstance(
            credits,
            teaserImageUrl,
            mainImageUrl,
            mask0,
            null // DefaultConstructorMarker
        )
    }

    /**
     * A null credits list is handed to the nullable list adapter rather than rejected.
     */
    override fun toJson(writer: JsonWriter, value_: CreditedImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credits")
        nullableListOfStringAdapter.toJson(writer, value_.credits)
        writer.name("teaserImageUrl")
        stringAdapter.toJson(writer, value_.teaserImageUrl)
        writer.name("mainImageUrl")
        stringAdapter.toJson(writer, value_.mainImageUrl)
        writer.endObject()
    }
}
