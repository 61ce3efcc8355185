/*
 * Reads and writes MarkerAction as a JSON object with the keys type and url, both strings.
 * fromJson records in a two-bit mask which keys appeared. If both did, it calls the constructor
 * directly. Otherwise it passes the mask to a defaults constructor that is found by reflection
 * once and kept in constructorRef. toJson writes both keys unconditionally.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see MarkerAction
 */
internal class MarkerActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkerAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef : Constructor<MarkerAction>? = null

  override fun fromJson(reader: JsonReader): MarkerAction {
    reader.beginObject()

    var type: String? = null
    var url: String? = null
    // Bit 0 is type and bit 1 is url, and each stays set while its key is missing.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here rather than falling back to the default empty string.
        0 -> { type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type",
                "type", reader)
             mask = mask and 0x000001.inv() }
        1 -> { url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url",
                "url", reader)
             mask = mask and 0x000002.inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
    if (mask == -4) {
      // All parameters are provided by JSON.
      return MarkerAction(
          type = type as String,
          url = url as String
      )
    }
    // Example: {"type":"web"} ends with a mask of -3, so the set bit 1 makes the constructor
    // replace the null url with its declared default "".
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = MarkerAction::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent first reads may each do the lookup, but they store the same constructor.
      this.constructorRef = constructorRef
    }
    return constructorRef!!.newInstance(type, url, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: MarkerAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(MarkerAction)".length)
    sb.append("GeneratedJsonAdapter(").append("MarkerAction").append(')')
    return sb.toString()
  }
}
