/*
 * Maps DalreZoEntity.GeoLocationEntity to and from a JSON object with "longitude" and "latitude"
 * keys, both read and written through one shared Double adapter. fromJson clears one mask bit per
 * key it finds and skips unknown names. If both keys were found, it calls the constructor
 * directly; otherwise it passes the mask to the reflective defaults constructor cached in
 * constructorRef. toJson writes longitude first, then latitude.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_GeoLocationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.GeoLocationEntity>() {
  /**
   * Position matters: index 0 clears bit 0 for longitude and index 1 clears bit 1 for latitude.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")
  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.GeoLocationEntity>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("DalreZoEntity.GeoLocationEntity")
      append(')') }

  override fun fromJson(reader: JsonReader): DalreZoEntity.GeoLocationEntity {
    var mask0 = -1
    // The 0.0 start values are not defaults: when a key is missing, its mask bit makes the
    // constructor substitute the declared default, and the non-null value only lets newInstance
    // unbox it into a primitive double.
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either coordinate throws through Util.unexpectedNull instead of
          // becoming 0.0.
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"latitude": 1.5} leaves the mask at -1 and -3 = -3, and bit 0 stays set, so
    // longitude uses its default while latitude is 1.5.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly.
      DalreZoEntity.GeoLocationEntity(
          longitude = longitude as Double,
          latitude = latitude as Double
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity.GeoLocationEntity> = this.constructorRef ?:
          DalreZoEntity.GeoLocationEntity::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the looked-up signature: two doubles, then the int mask,
      // then null for the marker parameter.
      localConstructor.newInstance(
          longitude,
          latitude,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects null so that callers must opt in to writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.GeoLocationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.endObject()
  }
}
