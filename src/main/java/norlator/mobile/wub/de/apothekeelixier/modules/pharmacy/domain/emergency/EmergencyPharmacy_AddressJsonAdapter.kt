/*
 * Converts EmergencyPharmacy.Address to and from a JSON object with the keys street, postalCode,
 * city and country, and reads and writes every value through Moshi's String adapter. fromJson
 * matches each key against a prebuilt option list and records the properties it saw in a bit mask.
 * If every property was present, it calls the Kotlin constructor directly. If any was absent, it
 * calls a constructor looked up by reflection, which fills the gaps with the declared defaults.
 * toJson writes all four keys back in a fixed order, and the only state kept between calls is that
 * cached constructor.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class EmergencyPharmacy_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyPharmacy.Address>() {
  /**
   * The option indices 0 to 3 follow this key order and choose the branch in fromJson's when,
   * while a key not in the list gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("street", "postalCode", "city", "country")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  /**
   * This is the same String adapter as stringAdapter but typed to allow null, so postalCode, city
   * and country accept an explicit JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "postalCode")

  /**
   * fromJson fills this on first use. Concurrent first calls may each do the lookup, and all of
   * them store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<EmergencyPharmacy.Address>? = null

  /**
   * The result is "GeneratedJsonAdapter(EmergencyPharmacy.Address)", which is 21 + 25 + 1 = 47
   * characters, the buffer size given here.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EmergencyPharmacy.Address").append(')')
    }

  override fun fromJson(reader: JsonReader): EmergencyPharmacy.Address {
    var streetValue: String? = null
    var postalCodeValue: String? = null
    var cityValue: String? = null
    var countryValue: String? = null
    // A set bit marks a parameter that was not read and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, nested ones included, are consumed and dropped, so
          // extra fields are ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for street throws a JsonDataException that names the key and the reader
          // path, whereas a missing street only leaves bit 0 set.
          streetValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
              "street", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // An explicit null still clears bit 1, so it overrides the property's default instead of
          // falling back to it.
          postalCodeValue = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          cityValue = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          countryValue = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
      }
    }
    reader.endObject()
    // Only a mask with all four low bits cleared means every key was read. For example, JSON with
    // just street leaves the mask at 0xFFFFFFFE and takes the else branch.
    return if (mask == 0xFFFFFFF0.toInt()) {
      EmergencyPharmacy.Address(
          street = streetValue!!,
          postalCode = postalCodeValue,
          city = cityValue,
          country = countryValue
      )
    } else {
      // Kotlin's defaults constructor takes the four values, the mask and a marker passed as null.
      // Each parameter whose bit is set gets its declared default instead of the null passed in.
      val localConstructor: Constructor<EmergencyPharmacy.Address> = this.constructorRef ?:
          EmergencyPharmacy.Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          streetValue, 
          postalCodeValue, 
          cityValue, 
          countryValue, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmergencyPharmacy.Address?) {
            // A null Address is rejected here, so callers that need null support must wrap this
            // adapter with nullSafe().
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("street")
            stringAdapter.toJson(writer, value.street)
            writer.name("postalCode")
            nullableStringAdapter.toJson(writer, value.postalCode)
            writer.name("city")
            nullableStringAdapter.toJson(writer, value.city)
            writer.name("country")
            nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
  }
}
