/*
 * Moshi adapter that reads a CustomerCooperationsInfo from JSON and writes it back, using a nested
 * list adapter for its "mappings" field. fromJson records in a bit mask whether the field
 * appeared. It then calls the normal constructor, or it calls the Kotlin defaults constructor,
 * which is found by reflection and cached, so that a missing field takes its declared default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.cooperations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for working with [CustomerCooperationsInfo] objects
 */
class CustomerCooperationsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerCooperationsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mappings")

  private val MappinNullableListOfNullableCustomerWithCooperationsAdapter: JsonAdapter<List<CustomerWithCooperations>> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomerWithCooperations::class.java), emptySet(), "mappings")

  @Volatile
  private var constructorRef: Constructor<CustomerCooperationsInfo>? = null

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("CustomerCooperationsInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomerCooperationsInfo {
    var mappings: List<CustomerWithCooperations>? = null
    // Every bit starts set, meaning "use the default". A bit is cleared only once its field has
    // been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Any key other than "mappings" is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mappings = MappinNullableListOfNullableCustomerWithCooperationsAdapter.fromJson(reader)
          if (mappings == null) {
            // An explicit JSON null is rejected rather than replaced by the default.
            throw Util.unexpectedNull("mappings", "mappings", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, so the defaults constructor runs with a null list and mask
    // -1, which gives an empty mappings list.
    return if (mask0 == 0x1.inv()) {
      CustomerCooperationsInfo (
        mappings = mappings as List<CustomerWithCooperations>
      )
    } else {
      // The reflective lookup is cached in the volatile field. Concurrent first calls may each
      // look it up, but they store the same constructor.
      val localConstructor = constructorRef ?:
        CustomerCooperationsInfo::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      localConstructor.newInstance(
        mappings,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomerCooperationsInfo?) {
    if (value_ == null) {
      // Null values are rejected here. Callers must wrap the adapter with nullSafe() to write
      // them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mappings")
    MappinNullableListOfNullableCustomerWithCooperationsAdapter.toJson(writer, value_.mappings)
    writer.endObject()
  }
}
