/*
 * Reads and writes JpegMarker as a JSON object with the keys id, url, width and height. fromJson
 * walks the keys once and stores each value in a local. For each field it finds, it clears one bit
 * of a mask. The mask then picks either the direct constructor or a defaults constructor that is
 * looked up by reflection and cached in constructorRef. toJson always writes all four keys in the
 * same order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see JpegMarker
 */
internal class JpegMarkerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JpegMarker>() {
  /**
   * The index order here is what selectName returns, so the when branches 0 to 3 must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "width", "height")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * Values are read as primitive ints, and one adapter serves both width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

  @Volatile
  private var constructorRef : Constructor<JpegMarker>? = null

  override fun fromJson(reader: JsonReader): JpegMarker {
    reader.beginObject()

    var id: String? = null
    var url: String? = null
    // Starting at 0 rather than null keeps null out of the primitive int slots of the reflective
    // constructor when width or height is absent.
    var width: Int? = 0
    var height: Int? = 0
    // Bits 0 to 3 stand for id, url, width and height, and a bit stays set while its field is
    // absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id",
                "id", reader)
             mask = mask and 0x000001.inv() }
        1 -> { url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url",
                "url", reader)
             mask = mask and 0x000002.inv() }
        2 -> { width = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("width",
                "width", reader)
             mask = mask and 0x000004.inv() }
        3 -> { height = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("height",
                "height", reader)
             mask = mask and 0x000008.inv() }
        -1 -> {
          // Unknown keys are dropped along with their values, so extra JSON fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -16 is -1 with the low four bits cleared, which means every field was present.
    if (mask == -16) {
      // All parameters are provided by JSON.
      return JpegMarker(
          id = id as String,
          url = url as String,
          width = width!!,
          height = height!!
      )
    } else {
      // Example: {"id":"a","url":"b"} leaves the mask at -4 with bits 2 and 3 still set, so the
      // constructor uses the declared defaults for width and height instead of the passed zeros.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = JpegMarker::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The trailing null fills the constructor's final marker parameter.
      return constructorRef!!.newInstance(id, url, width, height,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JpegMarker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(JpegMarker)"
        .length)
    sb.append("GeneratedJsonAdapter(").append("JpegMarker").append(')')
    return sb.toString()
  }
}
