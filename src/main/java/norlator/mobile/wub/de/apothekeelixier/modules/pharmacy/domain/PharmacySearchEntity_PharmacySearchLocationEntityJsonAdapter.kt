/*
 * Maps JSON objects with keys address and geoLocation to and from
 * PharmacySearchEntity.PharmacySearchLocationEntity. Each nested object goes to the adapter Moshi
 * supplies for its type. fromJson tracks which of the two keys appeared in mask0 and chooses the
 * plain or the cached default-argument constructor. toJson writes both keys, passing the nested
 * values to the same delegate adapters.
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
public class
    PharmacySearchEntity_PharmacySearchLocationEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PharmacySearchEntity.PharmacySearchLocationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "geoLocation")

  // Both delegates are requested from Moshi when this adapter is built, and are reused for every
  // read and write.
  private val nullableAddressAdapter: JsonAdapter<PharmacySearchEntity.Address?> =
      moshi.adapter(PharmacySearchEntity.Address::class.java, emptySet(), "address")

  private val nullableGeoLocationEntityAdapter:
      JsonAdapter<PharmacySearchEntity.GeoLocationEntity?> =
      moshi.adapter(PharmacySearchEntity.GeoLocationEntity::class.java, emptySet(), "geoLocation")

  @Volatile
  private var constructorRef: Constructor<PharmacySearchEntity.PharmacySearchLocationEntity>? = null

  override fun fromJson(reader: JsonReader): PharmacySearchEntity.PharmacySearchLocationEntity {
    var address: PharmacySearchEntity.Address? = null
    var geoLocation: PharmacySearchEntity.GeoLocationEntity? = null
    // Bit 0 is address and bit 1 is geoLocation; any value read for a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          geoLocation = nullableGeoLocationEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. If only geoLocation came, mask0 is 0xfffffffd, so bit
    // 0 asks the constructor for the default address.
    if (mask0 == 0xfffffffc.toInt()) {
      return PharmacySearchEntity.PharmacySearchLocationEntity(
        address = address,
        geoLocation = geoLocation
      )
    } else {
      // The reflective lookup runs only while the cache is empty, and its result is stored in the
      // volatile constructorRef for later calls.
      val localConstructor: Constructor<PharmacySearchEntity.PharmacySearchLocationEntity> =
          this.constructorRef ?:
          PharmacySearchEntity.PharmacySearchLocationEntity::class.java.getDeclaredConstructor(PharmacySearchEntity.Address::class.java,
          PharmacySearchEntity.GeoLocationEntity::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          address,
          geoLocation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacySearchEntity.PharmacySearchLocationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("geoLocation")
    nullableGeoLocationEntityAdapter.toJson(writer, value_.geoLocation)
    writer.endObject()
  }

  // 71 = 21 prefix characters + 49 for the type name + 1.
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("PharmacySearchEntity.PharmacySearchLocationEntity").append(')') }
}
