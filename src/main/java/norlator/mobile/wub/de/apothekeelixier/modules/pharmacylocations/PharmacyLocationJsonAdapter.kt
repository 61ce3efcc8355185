/*
 * Reads and writes a PharmacyLocation as a JSON object with the keys id, lat, long and avo.
 * fromJson matches each key against options and records in a bitmask which fields it has seen.
 * When all four were present it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, so the missing fields take the data class defaults. toJson writes
 * all four keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PharmacyLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyLocation>() {
  /**
   * Key order fixes the indexes that selectName returns: 0 is id, 1 lat, 2 long, 3 avo, and -1 is
   * any unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lat", "long", "avo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAvo")

  @Volatile
  private var constructorRef: Constructor<PharmacyLocation>? = null

  public override fun fromJson(reader: JsonReader): PharmacyLocation {
    var id: String? = null
    var lat: Double = 0.0
    var long: Double = 0.0
    var isAvo: Boolean = false
    // Each set bit marks a field that is still missing; the bits for id, lat, long and avo are 1,
    // 2, 4 and 8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while an absent key falls back to the default; a
          // repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isAvo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvo", "avo",
              reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present: no defaults needed
    if (mask0 == -16) {
      return PharmacyLocation(
          id = id as String,
          lat = lat,
          long = long,
          isAvo = isAvo
      )
    }
    val localConstructor: Constructor<PharmacyLocation> = this.constructorRef ?:
        PharmacyLocation::class.java.getDeclaredConstructor(String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor uses the default for each field whose bit is still set, so a null id here
    // becomes the empty string.
    return localConstructor.newInstance(id, lat, long, isAvo, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PharmacyLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("long")
    doubleAdapter.toJson(writer, value_.long)
    writer.name("avo")
    booleanAdapter.toJson(writer, value_.isAvo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PharmacyLocation").append(')') }
}
