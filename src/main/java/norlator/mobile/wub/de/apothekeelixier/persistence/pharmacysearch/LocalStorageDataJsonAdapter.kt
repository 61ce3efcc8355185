/*
 * Reads and writes LocalStorageData as a JSON object with one "pharmacies" key. fromJson records
 * in a bit mask whether that key was seen. It then calls either the primary constructor or a
 * reflected defaults constructor, so the Kotlin default empty list applies when the key is
 * missing. The reflected constructor is looked up once and cached.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalStorageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalStorageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pharmacies")

  private val nullableListOfLocalStoragePharmacyAdapter:
      JsonAdapter<List<LocalStoragePharmacy>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LocalStoragePharmacy::class.java), emptySet(), "pharmacies")

  @Volatile
  private var constructorRef: Constructor<LocalStorageData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocalStorageData").append(')')
    }

  override fun fromJson(reader: JsonReader): LocalStorageData {
    var localPharmacies: List<LocalStoragePharmacy>? = null
    // All bits set means no field has been read yet; bit 0 is cleared once "pharmacies" is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localPharmacies = this.nullableListOfLocalStoragePharmacyAdapter.fromJson(reader)
          // An explicit JSON null fails here instead of falling back to the default list.
          if (localPharmacies == null) {
            throw Util.unexpectedNull("pharmacies", "pharmacies", reader)
          }
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // This equals ~1 only when pharmacies was read, so the non-null assertion holds.
    if (mask0 == 1.inv()) {
      return LocalStorageData(localPharmacies!!)
    } else {
      // For {}, mask0 stays -1; the set bit 0 tells the defaults constructor to use emptyList()
      // and ignore the null passed.
      @Suppress("UNCHECKED_CAST") val localConstructorRef = this.constructorRef ?:
          LocalStorageData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructorRef.newInstance(localPharmacies, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocalStorageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pharmacies")
    nullableListOfLocalStoragePharmacyAdapter.toJson(writer, value_.pharmacies)
    writer.endObject()
  }
}
