/*
 * Converts MediaCredits to and from JSON, using an Int adapter for size and a List<String> adapter
 * for mediaCreditsList. fromJson records in a bit mask which of the two keys appeared and builds
 * the object directly when both did; otherwise it goes through a cached constructor that fills in
 * defaults. toJson writes both keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MediaCreditsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MediaCredits>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size",
      "mediaCreditsList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "size")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mediaCreditsList")

  @Volatile
  private var constructorRef: Constructor<MediaCredits>? = null

  override fun fromJson(reader: JsonReader): MediaCredits {
    // Starts at 0, not null; if size is absent its mask bit stays set, so the constructor applies
    // its own default of 0.
    var size: Int? = 0
    var mediaCreditsList: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          size = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("size",
              "size", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // A JSON null for either key throws instead of falling back to the default; only a
          // missing key yields a default.
          mediaCreditsList = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mediaCreditsList", "mediaCreditsList", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two fields clear bits 0 and 1, so 0xfffffffc means both were read. Example: with only
    // size present, mask stays 0xfffffffe and mediaCreditsList becomes an empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MediaCredits(
          size = size!!,
          mediaCreditsList = mediaCreditsList!!
      )
      
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaCredits> = this.constructorRef ?:
          MediaCredits::class.java.getDeclaredConstructor(Integer.TYPE, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to set this constructor's
      // signature apart.
      localConstructor.newInstance(size, mediaCreditsList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaCredits?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("mediaCreditsList")
    listOfStringAdapter.toJson(writer, value_.mediaCreditsList)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MediaCredits").append(')') }
}
