/*
 * Converts EmergencyPharmacy.Location to and from JSON that holds an address object, an optional
 * geoLocation and a numeric distance. Each value goes to another Moshi adapter: address to the one
 * for EmergencyPharmacy.Address, geoLocation to the one for the separate domain Location type, and
 * distance to the primitive double adapter. fromJson tracks the keys it saw in a bit mask. When
 * any key is missing, it builds the object through a cached constructor that supplies defaults.
 * toJson writes the three keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.Location

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class EmergencyPharmacy_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyPharmacy.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "geoLocation",
      "distance")

  private val addressAdapter: JsonAdapter<EmergencyPharmacy.Address> =
      moshi.adapter(EmergencyPharmacy.Address::class.java, emptySet(), "address")

  /**
   * Location here is the imported domain type, not EmergencyPharmacy.Location, which is the type
   * this adapter produces.
   */
  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "geoLocation")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "distance")

  /**
   * This is cached after the first fromJson call that lacks a key.
   */
  @Volatile
  private var constructorRef: Constructor<EmergencyPharmacy.Location>? = null

  /**
   * The result is "GeneratedJsonAdapter(EmergencyPharmacy.Location)", which is 21 + 26 + 1 = 48
   * characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EmergencyPharmacy.Location").append(')')
    }

  override fun fromJson(reader: JsonReader): EmergencyPharmacy.Location {
    var addressValue: EmergencyPharmacy.Address? = null
    var geoLocationValue: Location? = null
    // This starts at 0.0 rather than null because the defaults constructor takes a primitive
    // double, and reflection cannot pass null for it. When distance is absent, bit 2 stays set, so
    // this 0.0 is replaced by the declared default.
    var distanceValue: Double? = 0.0
    // A set bit marks a parameter that was not read and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A nested address object is parsed by addressAdapter, while a JSON null throws a
          // JsonDataException.
          addressValue = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          geoLocationValue = nullableLocationAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          // A JSON null distance throws instead of falling back to 0.0.
          distanceValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // For example, address and distance without geoLocation leave the mask at 0xFFFFFFFA, so the
    // defaults constructor gives geoLocation its declared default.
    return if (mask == 0xFFFFFFF8.toInt()) {
      EmergencyPharmacy.Location(
          address = addressValue!!,
          geoLocation = geoLocationValue,
          distance = distanceValue!!
      )
    } else {
      // The lookup key is the parameter list Address, domain Location, double, int mask and
      // marker.
      val localConstructor: Constructor<EmergencyPharmacy.Location> = this.constructorRef ?:
          EmergencyPharmacy.Location::class.java.getDeclaredConstructor(EmergencyPharmacy.Address::class.java,
              Location::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          addressValue, 
          geoLocationValue, 
          distanceValue, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmergencyPharmacy.Location?) {
            // A null Location is rejected, so callers that need nullable output must wrap this
            // adapter with nullSafe().
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("address")
            addressAdapter.toJson(writer, value.address)
            writer.name("geoLocation")
            nullableLocationAdapter.toJson(writer, value.geoLocation)
            writer.name("distance")
            // The Kotlin double is boxed to fit the JsonAdapter<Double> signature. A NaN or
            // infinite distance is rejected by Moshi's writer unless the writer is lenient.
            doubleAdapter.toJson(writer, java.lang.Double.valueOf(value.distance))
        writer.endObject()
  }
}
