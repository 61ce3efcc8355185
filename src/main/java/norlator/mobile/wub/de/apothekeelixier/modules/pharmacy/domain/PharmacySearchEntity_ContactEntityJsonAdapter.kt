/*
 * Maps JSON objects with nullable string keys phone, email and fax to and from
 * PharmacySearchEntity.ContactEntity, with the same steps as the Address adapter. fromJson marks
 * each key it sees by clearing a bit in mask0, then picks the plain or the cached default-argument
 * constructor. toJson emits all three keys in that order.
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
public class PharmacySearchEntity_ContactEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PharmacySearchEntity.ContactEntity>() {
  /**
   * selectName returns indices 0 to 2 in this order; unknown keys yield -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "email", "fax")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phone")

  @Volatile
  private var constructorRef: Constructor<PharmacySearchEntity.ContactEntity>? = null

  override fun fromJson(reader: JsonReader): PharmacySearchEntity.ContactEntity {
    var phone: String? = null
    var email: String? = null
    var fax: String? = null
    // Bits 0, 1 and 2 stand for phone, email and fax; a key present with null clears its bit just
    // like a string does.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fax = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffff8 means all three bits were cleared. If fax was missing, mask0 is 0xfffffffc and
    // bit 2 tells the constructor to use the default for fax.
    if (mask0 == 0xfffffff8.toInt()) {
      return PharmacySearchEntity.ContactEntity(
        phone = phone,
        email = email,
        fax = fax
      )
    } else {
      val localConstructor: Constructor<PharmacySearchEntity.ContactEntity> = this.constructorRef ?:
          PharmacySearchEntity.ContactEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          phone,
          email,
          fax,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacySearchEntity.ContactEntity?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("fax")
    nullableStringAdapter.toJson(writer, value_.fax)
    writer.endObject()
  }

  /**
   * 56 = 21 prefix characters + 34 for the type name + 1.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PharmacySearchEntity.ContactEntity").append(')') }
}
