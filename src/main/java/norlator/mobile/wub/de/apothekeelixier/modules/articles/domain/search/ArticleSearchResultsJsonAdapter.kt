/*
 * Reads and writes ArticleSearchResults as JSON with Moshi. fromJson streams over the object,
 * keeps each known value in a local and clears one mask bit for each key it sees. When all four
 * keys were seen it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so missing keys take their declared defaults. toJson writes all
 * four keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleSearchResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleSearchResults>() {
  /**
   * The order of these names sets the when branches below: 0 is total, 1 is offset, 2 is limit and
   * 3 is results.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "offset", "limit",
      "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val listOfArticleTeaserAdapter: JsonAdapter<List<ArticleTeaser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleTeaser::class.java),
      emptySet(), "results")

  /**
   * Holds the reflective defaults constructor; the first call that needs it fills it in, so later
   * calls skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleSearchResults>? = null

  override fun fromJson(reader: JsonReader): ArticleSearchResults {
    var total: Int? = 0
    var offset: Int? = 0
    var limit: Int? = 0
    var results: List<ArticleTeaser>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys that are not in options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          results = listOfArticleTeaserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
          mask = mask and 0x0000008.inv()
        }
      }
    }
    reader.endObject()
    // This matches only when bits 0 to 3 were all cleared. For example, JSON with just total and
    // results leaves mask at 0xfffffff6, so the reflective path runs.
    return if (mask == 0xfffffff0.toInt()) {
      ArticleSearchResults(
        total = total!!,
        offset = offset!!,
        limit = limit!!,
        results = results!!
      )
    } else {
      val localConstructor: Constructor<ArticleSearchResults> = this.constructorRef ?:
          ArticleSearchResults::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          this.constructorRef = it }
      // Set bits in mask tell this constructor to use the defaults for offset and limit instead of
      // the placeholder locals; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          total,
          offset,
          limit,
          results,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleSearchResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("results")
    listOfArticleTeaserAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(42)
    sb.append("GeneratedJsonAdapter(").append("ArticleSearchResults").append(')')
    return sb.toString()
  }
}
