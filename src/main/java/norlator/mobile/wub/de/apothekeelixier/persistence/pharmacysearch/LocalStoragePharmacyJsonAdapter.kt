/*
 * Reads and writes LocalStoragePharmacy as a JSON object keyed "id", "lat", "long" and "avo".
 * fromJson reads each known key through a string, double or boolean adapter, clears one mask bit
 * per key and rejects explicit nulls. When all four keys are present it calls the primary
 * constructor. Otherwise a cached reflected defaults constructor fills the missing fields with the
 * Kotlin defaults. toJson always writes all four keys.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * For local caching of Pharmacy Locations data
 */
class LocalStoragePharmacyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalStoragePharmacy>() {
  /**
   * Option indexes 0 to 3 match the when branches and the mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lat", "long", "avo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,emptySet(),
      "lat")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAvo")

  /**
   * Set lazily on the first partial object; volatile makes the stored reference visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<LocalStoragePharmacy>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LocalStoragePharmacy").append(')')
    }

  override fun fromJson(reader: JsonReader): LocalStoragePharmacy {
    reader.beginObject()
    var id: String? = null
    // The placeholders keep non-null values ready for the reflected constructor's primitive
    // parameters; a placeholder is replaced by the default while its mask bit stays set.
    var lat: Double? = 0.0
    var long: Double? = 0.0
    var isAvo: Boolean? = false
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader)
          if (lat == null) {
            throw Util.unexpectedNull("lat", "lat", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          long = doubleAdapter.fromJson(reader)
          if (long == null) {
            throw Util.unexpectedNull("long", "long", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          isAvo = booleanAdapter.fromJson(reader)
          if (isAvo == null) {
            // The error names both the property isAvo and the JSON key avo.
            throw Util.unexpectedNull("isAvo", "avo", reader)
          }
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // 15 covers bits 1|2|4|8, so this holds only when all four keys were read.
    if (mask0 == 15.inv()) {
      return LocalStoragePharmacy(id!!, lat!!, long!!, isAvo!!)
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructorRef = this.constructorRef ?:
          LocalStoragePharmacy::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Example: {"id":"a","lat":1.5} leaves mask0 == ~3, so the set bits 4 and 8 make long 0.0
      // and isAvo false.
      return localConstructorRef.newInstance(id, lat, long, isAvo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocalStoragePharmacy?) {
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
}
