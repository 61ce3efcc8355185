/*
 * Reads and writes a PharmacyLocationsResponse as an object with the single key pharmacies. Each
 * list element is parsed by the PharmacyLocation adapter that Moshi resolves for
 * List<PharmacyLocation>. A one-bit mask tracks whether the key appeared, and it chooses between
 * the plain constructor and the default-argument one.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PharmacyLocationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyLocationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pharmacies")

  private val listOfPharmacyLocationAdapter: JsonAdapter<List<PharmacyLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PharmacyLocation::class.java),
      emptySet(), "pharmacyLocations")

  @Volatile
  private var constructorRef: Constructor<PharmacyLocationsResponse>? = null

  public override fun fromJson(reader: JsonReader): PharmacyLocationsResponse {
    var pharmacyLocations: List<PharmacyLocation>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null pharmacies value throws instead of becoming an empty list.
          pharmacyLocations = listOfPharmacyLocationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pharmacyLocations", "pharmacies", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property was present: no default needed
    if (mask0 == -2) {
      return PharmacyLocationsResponse(
          pharmacyLocations = pharmacyLocations as List<PharmacyLocation>
      )
    }
    // The constructor is looked up by reflection on first need and kept in constructorRef for
    // later calls.
    val localConstructor: Constructor<PharmacyLocationsResponse> = this.constructorRef ?:
        PharmacyLocationsResponse::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(pharmacyLocations, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PharmacyLocationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pharmacies")
    // The list is always written, even when empty, so a round trip keeps the key.
    listOfPharmacyLocationAdapter.toJson(writer, value_.pharmacyLocations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PharmacyLocationsResponse").append(')') }
}
