/*
 * Reads and writes Marker as a JSON object with the keys id, name, action and images. Nested
 * values go to adapters for MarkerAction and for a list of JpegMarker, both taken from the same
 * Moshi instance. fromJson collects the fields along with a mask of which defaulted ones arrived.
 * Both of its return paths require action, because action has no default. The JSON key images maps
 * to the jpegs property, and toJson writes all four keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see Marker
 */
internal class MarkerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Marker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "action", "images")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val actionAdapter: JsonAdapter<MarkerAction> = moshi.adapter(MarkerAction::class.java, emptySet(), "action")
  /**
   * The list type is built at runtime because a class literal cannot carry the JpegMarker element
   * type.
   */
  private val jpegsAdapter: JsonAdapter<List<JpegMarker>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      JpegMarker::class.java), emptySet(), "jpegs")

  @Volatile
  private var constructorRef : Constructor<Marker>? = null

  override fun fromJson(reader: JsonReader): Marker {
    reader.beginObject()

    // Bits 0, 1 and 3 track id, name and jpegs, while bit 2 belongs to action and is never
    // cleared.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var action: MarkerAction? = null
    var jpegs: List<JpegMarker>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id",
                "id", reader)
             mask = mask and 0x000001.inv() }
        1 -> { name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name",
                "name", reader)
             mask = mask and 0x000002.inv() }
        // No mask bit is touched here, because action has no default to fall back on.
        2 -> { action = actionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("action",
                "action", reader)
            }
        3 -> { jpegs = jpegsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("jpegs",
                "images", reader)
             mask = mask and 0x000008.inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -12 is -1 with bits 0, 1 and 3 cleared and bit 2 still set, so this branch means all three
    // defaulted fields were read; action is checked separately.
    if (mask == -12) {
      // All parameters with defaults are provided by JSON.
      return Marker(
          id = id as String,
          name = name as String,
          action = action ?: throw Util.missingProperty("action",
              "action", reader),
          jpegs = jpegs as List<JpegMarker>
      )
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = Marker::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, MarkerAction::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Example: {"id":"m"} leaves the mask at -2, so the constructor would supply "" and
      // emptyList() for name and jpegs, but the missing action fails the read here.
      if (action == null) {
        throw Util.missingProperty("action", "action", reader)
      } else {
        return constructorRef!!.newInstance(id, name, action, jpegs, mask, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: Marker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("action")
    // The nested action object and the images array are written by their own adapters.
    actionAdapter.toJson(writer, value_.action)
    writer.name("images")
    jpegsAdapter.toJson(writer, value_.jpegs)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(Marker)".length)
    sb.append("GeneratedJsonAdapter(").append("Marker").append(')')
    return sb.toString()
  }
}
