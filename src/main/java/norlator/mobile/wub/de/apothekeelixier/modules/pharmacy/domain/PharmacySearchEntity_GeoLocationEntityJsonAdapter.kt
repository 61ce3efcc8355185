/*
 * Maps JSON objects with nullable numeric keys longitude, latitude and distance to and from
 * PharmacySearchEntity.GeoLocationEntity. fromJson reads each value as a boxed Double and notes
 * each key it sees in mask0. It calls the plain constructor when all three keys appeared, and a
 * cached default-argument constructor otherwise. toJson writes the three keys back in fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * GENERATED!
 */
public class PharmacySearchEntity_GeoLocationEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PharmacySearchEntity.GeoLocationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude",
      "distance")

  /**
   * The boxed Double type lets JSON null be read and written; one adapter serves all three fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

  @Volatile
  private var constructorRef: Constructor<PharmacySearchEntity.GeoLocationEntity>? = null

  override fun fromJson(reader: JsonReader): PharmacySearchEntity.GeoLocationEntity {
    var longitude: Double? = null
    var latitude: Double? = null
    var distance: Double? = null
    // Bits 0 to 2 belong to longitude, latitude and distance, and each is cleared on read whether
    // the value is a number or null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          distance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when every bit was cleared. If just longitude and latitude came, mask0 is
    // 0xfffffffc and the default for distance is applied.
    if (mask0 == 0xfffffff8.toInt()) {
      return PharmacySearchEntity.GeoLocationEntity(
        longitude = longitude,
        latitude = latitude,
        distance = distance
      )
    } else {
      val localConstructor: Constructor<PharmacySearchEntity.GeoLocationEntity> =
          this.constructorRef ?:
          PharmacySearchEntity.GeoLocationEntity::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor signature: three values, then the mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          longitude,
          latitude,
          distance,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacySearchEntity.GeoLocationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }

  /**
   * 60 = 21 prefix characters + 38 for the type name + 1.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PharmacySearchEntity.GeoLocationEntity").append(')') }
}
