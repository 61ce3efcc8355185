/*
 * Reads and writes a DalreZoEntity.ContactEntity as a JSON object holding the strings phone, email
 * and fax. It follows the same scheme as the parent entity's adapter: a bitmask tracks which keys
 * appeared, and absent ones fall back to their declared defaults through the synthetic defaults
 * constructor.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_ContactEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.ContactEntity>() {
  /**
   * Indexes 0, 1 and 2 select the when branches in fromJson and the mask bits 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "email", "fax")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.ContactEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity.ContactEntity)"

  override fun fromJson(reader: JsonReader): DalreZoEntity.ContactEntity {
    var phone: String? = null
    var email: String? = null
    var fax: String? = null
    // All bits start set. Reading phone, email or fax clears bit 0, 1 or 2, and a null value
    // throws instead of clearing anything.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phone = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("phone", "phone", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("email", "email", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fax = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("fax", "fax", reader)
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
    // 0xfffffff8 means all three low bits are cleared, so every field holds a non-null string and
    // the casts below hold.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalreZoEntity.ContactEntity(
          phone = phone as String,
          email = email as String,
          fax = fax as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then construct the instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity.ContactEntity> =
          this.constructorRef ?: DalreZoEntity.ContactEntity::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only email was present, mask0 is 0xfffffffd, so phone and fax come from their
      // defaults and the nulls passed for them are not used.
      return localConstructor.newInstance(
          phone,
          email,
          fax,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all three keys every time, in the order phone, email, fax, whatever order they were
   * read in.
   */
  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.ContactEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("fax")
    stringAdapter.toJson(writer, value_.fax)
    writer.endObject()
  }
}
