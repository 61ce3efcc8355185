/*
 * Converts Chapter objects to and from JSON objects with Moshi. fromJson records each key it sees
 * by clearing a bit in an Int mask. With all four present it builds the Chapter directly;
 * otherwise it hands the mask to a cached default-argument constructor, so absent fields take the
 * data class defaults. toJson always writes all four keys, mediaCredits included even when null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ChapterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Chapter>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "content",
        "overhead",
        "mediaCredits"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Unlike the String fields, mediaCredits accepts JSON null without throwing.
     */
    private val nullableMediaCreditsAdapter: JsonAdapter<MediaCredits?> =
        moshi.adapter(MediaCredits::class.java, emptySet(), "mediaCredits")

    @Volatile
    private var constructorRef: Constructor<Chapter>? = null

    override fun fromJson(reader: JsonReader): Chapter {
        var title: String? = null
        var content: String? = null
        var overhead: String? = null
        var mediaCredits: MediaCredits? = null
        // Each cleared bit marks a property read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("content", "content", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    overhead = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("overhead", "overhead", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // The bit is cleared even for a JSON null, so an explicit null is passed
                    // through rather than replaced by the default.
                    mediaCredits = nullableMediaCreditsAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0b1111.inv() is -16, the value left once bits 0 to 3 are all cleared. Example: an object
        // with only "title" leaves mask at -1 and not 1 = -2, so content and overhead fall back to
        // "" and mediaCredits to null through the constructor below.
        if (mask == 0b1111.inv().toInt()) {
            return Chapter(
                title = title!!,
                content = content!!,
                overhead = overhead!!,
                mediaCredits = mediaCredits
            )
        } else {
            // The lookup takes the four property types followed by the Int mask and the marker
            // type that the Kotlin default-argument constructor takes; the result is cached for
            // later calls.
            val localConstructor: Constructor<Chapter> = this.constructorRef ?:
                    Chapter::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MediaCredits::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                .also { this.constructorRef = it }
            // Values whose bit is still set are ignored in favour of defaults; the final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                title,
                content,
                overhead,
                mediaCredits,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Chapter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("overhead")
        stringAdapter.toJson(writer, value_.overhead)
        writer.name("mediaCredits")
        nullableMediaCreditsAdapter.toJson(writer, value_.mediaCredits)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of "GeneratedJsonAdapter(Chapter)".
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Chapter").append(')')
            .toString()
    }
}
