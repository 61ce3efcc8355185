/*
 * Converts CrossLink to and from JSON. fromJson walks the object's keys, stores each known string
 * and records in a bit mask which keys appeared, while toJson always writes all three keys in a
 * fixed order. One String adapter from the Moshi instance serves every field. A constructor found
 * on first need is cached for objects with missing keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CrossLinkJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CrossLink>() {
  /**
   * selectName returns the index in this list: 0 for articleId, 1 for type, 2 for title, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleId",
      "type",
      "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Filled on first use and then reused; volatile so other threads see the stored constructor, and
   * two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CrossLink>? = null

  override fun fromJson(reader: JsonReader): CrossLink {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    // Every bit starts set, and each key read clears its own bit; bits still set tell the defaults
    // constructor which parameters take their default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id",
              "articleId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // A JSON null for any key throws instead of falling back to the default; only a missing
          // key yields a default.
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title",
              "title", reader)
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
    // Equal only when bits 0 to 2 are all cleared. Example: JSON with articleId and title but no
    // type leaves bit 1 set, so mask is 0xfffffffa and type comes out as the default empty string.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CrossLink(
          id = id!!,
          type = type!!,
          title = title!!
      )
      
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CrossLink> = this.constructorRef ?:
          CrossLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
        this.constructorRef = it }
      localConstructor.newInstance(id, type, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrossLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CrossLink").append(')') }
}
