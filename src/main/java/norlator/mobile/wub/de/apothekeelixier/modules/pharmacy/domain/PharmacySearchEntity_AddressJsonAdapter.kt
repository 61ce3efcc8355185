/*
 * Maps JSON objects with nullable string keys street, postalCode, city and country to and from
 * PharmacySearchEntity.Address. fromJson collects the values in any order and tracks which keys
 * appeared in a bitmask. It then builds the object through the plain constructor, or through a
 * cached reflective one that applies defaults for absent keys. toJson writes all four keys in
 * fixed order.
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
public class PharmacySearchEntity_AddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PharmacySearchEntity.Address>() {
  /**
   * Order must match the when branches: selectName gives 0 for street through 3 for country, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "postalCode", "city",
      "country")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "street")

  @Volatile
  private var constructorRef: Constructor<PharmacySearchEntity.Address>? = null

  override fun fromJson(reader: JsonReader): PharmacySearchEntity.Address {
    var street: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    // Each key read clears its bit, street bit 0 up to country bit 3, so a key given as JSON null
    // still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This means all four bits were cleared. With only street and city, mask0 is 0xfffffffa, and
    // the set bits 1 and 3 make the default-argument constructor use the defaults for postalCode
    // and country.
    if (mask0 == 0xfffffff0.toInt()) {
      return PharmacySearchEntity.Address(
        street = street,
        postalCode = postalCode,
        city = city,
        country = country
      )
    } else {
      // Cached in the volatile constructorRef so later partial objects skip the reflective lookup.
      val localConstructor: Constructor<PharmacySearchEntity.Address> = this.constructorRef ?:
          PharmacySearchEntity.Address::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          street,
          postalCode,
          city,
          country,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacySearchEntity.Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * 50 is the exact length: 21 prefix characters, 28 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PharmacySearchEntity.Address").append(')') }
}
