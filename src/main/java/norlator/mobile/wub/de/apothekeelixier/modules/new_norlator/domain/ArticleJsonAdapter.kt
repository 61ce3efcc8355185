/*
 * Moshi adapter that reads and writes an Article's title, guid and pages as a JSON object and
 * leaves the transient fields out. fromJson tracks which keys appeared in a bitmask. If all three
 * appeared, it calls the primary constructor. Otherwise it reflects on Kotlin's defaults
 * constructor so that absent keys take their declared defaults, and that constructor is cached
 * after its first use.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    /**
     * A name's position in this list is what selectName returns, matching the when branches 0, 1
     * and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "guid",
            "pages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val pagesAdapter: JsonAdapter<List<ArticlePage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticlePage::class.java),
            emptySet(), "pages")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Article"})"

    override fun fromJson(reader: JsonReader): Article {
        var title: String? = null
        var guid: String? = null
        var pages: List<ArticlePage>? = null
        // All bits start set, and each key read clears its own bit: bit 0 for title, bit 1 for
        // guid, bit 2 for pages.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid",
                            "guid", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
                            "pages", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys seen leaves only bits 0 to 2 cleared, which is 0xfffffff8, so the casts
        // are safe.
        return if (mask0 == 0xfffffff8.toInt()) {
            Article(
                title = title as String,
                guid = guid as String,
                pages = pages as List<ArticlePage>
            )
        } else {
            // The parameters are the six properties, then the Int bitmask and the marker of
            // Kotlin's defaults constructor.
            val localConstructor: Constructor<Article> = this.constructorRef ?:
                    Article::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Example: with only title present, mask0 is 0xfffffffe, so guid, pages,
            // directoryPath, manifestId and articleIndex all take their defaults.
            localConstructor.newInstance(
                title,
                guid,
                pages,
                null,
                null,
                0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only title, guid and pages are written, so the transient fields are lost on a round
        // trip.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
