/*
 * Moshi adapter that converts a CustomerWithCooperations to and from a JSON object with
 * "customerNumber" and "referenceKeys". fromJson matches names against a prepared options list,
 * reads each known field with its own delegate adapter and clears that field's bit in mask0. When
 * both fields were present it calls the constructor directly. Otherwise it calls the cached Kotlin
 * defaults constructor so that missing fields get their declared defaults. toJson always writes
 * both fields, in a fixed order.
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
 * Moshi adapter for working with [CustomerWithCooperations] objects
 */
class CustomerWithCooperationsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerWithCooperations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "referenceKeys")

  private val CustomerCustomerCustomerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerNumber")

  private val NullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "referenceKeys")

  @Volatile
  private var constructorRef: Constructor<CustomerWithCooperations>? = null

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("CustomerWithCooperations").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomerWithCooperations {
    var customerNumber: String? = null
    var referenceKeys: List<String>? = null
    // Bit 0 stands for customerNumber and bit 1 for referenceKeys. A set bit means the defaults
    // constructor substitutes that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown names, and their values, are skipped, so extra server fields do no harm.
          reader.skipValue()
        }
        0 -> {
          customerNumber = CustomerCustomerCustomerAdapter.fromJson(reader)
          if (customerNumber == null) {
            // A field present but null throws instead of falling back to its default.
            throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          referenceKeys = NullableListOfStringAdapter.fromJson(reader)
          if (referenceKeys == null) {
            throw Util.unexpectedNull("referenceKeys", "referenceKeys", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // Both fields read gives -1 & ~1 & ~2 = ~3, which is -4.
    return if (mask0 == 0x3.inv()) {
      CustomerWithCooperations(
        customerNumber = customerNumber as String,
        referenceKeys = referenceKeys as List<String>
      )
    } else {
      // Example: {"customerNumber":"A"} leaves mask0 = -2. Bit 1 stays set, so referenceKeys
      // becomes an empty list, while customerNumber keeps "A".
      val localConstructor = constructorRef ?:
        CustomerWithCooperations::class.java.getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }

      localConstructor.newInstance(
        customerNumber,
        referenceKeys,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomerWithCooperations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerNumber")
    // The delegate adapters write each value. There is no null handling beyond the check on the
    // whole object above.
    CustomerCustomerCustomerAdapter.toJson(writer, value_.customerNumber)
    writer.name("referenceKeys")
    NullableListOfStringAdapter.toJson(writer, value_.referenceKeys)
    writer.endObject()
  }
}
