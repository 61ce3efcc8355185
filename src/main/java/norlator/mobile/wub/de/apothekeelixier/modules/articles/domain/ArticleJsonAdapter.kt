/*
 * Reads and writes Article objects as JSON objects through Moshi, using delegate adapters obtained
 * from the Moshi instance at construction. fromJson matches each key against a fixed name table
 * and stores the value in a local. For each field it sees, it clears one bit of an Int mask. With
 * all ten bits cleared it calls the primary constructor; otherwise it passes the mask to a
 * reflectively found default-argument constructor, cached in constructorRef. The property author
 * travels under the JSON key "results" in both directions.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.CreditedImage

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {
    /**
     * A name's position here is both the index selectName returns and the mask bit cleared, so the
     * order must match the when branches; position 2, "results", feeds author.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "results", "overhead", "content", "leadText", "isEmailable",
        "crossLinks", "chapters", "image"
    )
    /**
     * One String adapter serves all six string fields, id through leadText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEmailable")

    private val listOfCrossLinkAdapter = moshi.adapter<List<CrossLink>>(
        Types.newParameterizedType(List::class.java, CrossLink::class.java),
        emptySet(),
        "crossLinks"
    )

    private val listOfChapterAdapter = moshi.adapter<List<Chapter>>(
        Types.newParameterizedType(List::class.java, Chapter::class.java),
        emptySet(),
        "chapters"
    )

    private val creditedImageAdapter: JsonAdapter<CreditedImage> = moshi.adapter(CreditedImage::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun fromJson(reader: JsonReader): Article {
        var id: String? = null
        var title: String? = null
        var author: String? = null
        var overhead: String? = null
        var content: String? = null
        var leadText: String? = null
        var isEmailable: Boolean? = false
        var crossLinks: List<CrossLink>? = null
        var chapters: List<Chapter>? = null
        var image: CreditedImage? = null
        // Each cleared bit marks a property read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the table index or -1 for an unknown key. A repeated key
            // overwrites the earlier value. A JSON null for any of these ten fields throws through
            // unexpectedNull, naming the property and its JSON key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    author =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("author", "results", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    overhead =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("overhead", "overhead", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    leadText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("leadText", "leadText", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isEmailable = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isEmailable", "isEmailable", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    crossLinks = listOfCrossLinkAdapter.fromJson(reader)
                        ?: throw unexpectedNull("crossLinks", "crossLinks", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    chapters = listOfChapterAdapter.fromJson(reader) ?: throw unexpectedNull("chapters", "chapters", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    image = creditedImageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
                    mask = mask and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, so this holds only when all ten keys were
        // read, which makes every !! below non-null. Example: if only "image" is missing, bit 9
        // stays set and mask is -1024 or 512 = -512, so the else branch runs.
        if (mask == -1024) {
            return Article(id!!, title!!, author!!, overhead!!, content!!, leadText!!, isEmailable!!, crossLinks!!, chapters!!, image!!)
        } else {
            // The lookup takes the ten property types plus an Int mask and Moshi's
            // DEFAULT_CONSTRUCTOR_MARKER, the shape Kotlin gives its default-argument constructor;
            // each still-set bit selects that property's default.
            val localConstructor: Constructor<Article> = this.constructorRef ?: Article::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                CreditedImage::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Missing fields go in as their null or false starting values; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(id, title, author, overhead, content, leadText, isEmailable, crossLinks, chapters, image, mask, null)
        }
    }

    /**
     * A null Article throws here; nullSafe() is the Moshi wrapper that writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // author is written under "results", the same key fromJson reads it from, so a round trip
        // keeps the value.
        writer.name("results")
        stringAdapter.toJson(writer, value_.author)
        writer.name("overhead")
        stringAdapter.toJson(writer, value_.overhead)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("leadText")
        stringAdapter.toJson(writer, value_.leadText)
        writer.name("isEmailable")
        booleanAdapter.toJson(writer, value_.isEmailable)
        writer.name("crossLinks")
        listOfCrossLinkAdapter.toJson(writer, value_.crossLinks)
        writer.name("chapters")
        listOfChapterAdapter.toJson(writer, value_.chapters)
        writer.name("image")
        creditedImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of "GeneratedJsonAdapter(Article)": 21 + 7 + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Article").append(')') .toString()
    }
}
