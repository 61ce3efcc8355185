/*
 * Reads and writes EmergencyPharmacy.Contact as a JSON object with phone, email and homepage,
 * which are all non-null strings handled by one Moshi String adapter. fromJson clears one mask bit
 * for each key it reads and builds the object directly only when all three keys were seen.
 * Otherwise it uses a cached reflective constructor that supplies the declared defaults for the
 * missing keys. toJson emits the three keys in the fixed order phone, email, homepage.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class EmergencyPharmacy_ContactJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyPharmacy.Contact>() {
  /**
   * The indices 0, 1 and 2 map to the mask bits 1, 2 and 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "email", "homepage")

  /**
   * This one non-null adapter serves all three keys, so each key that is present must carry a
   * string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * This holds the defaults constructor and is set by the first fromJson call that finds a key
   * missing.
   */
  @Volatile
  private var constructorRef: Constructor<EmergencyPharmacy.Contact>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EmergencyPharmacy.Contact").append(')')
    }

  override fun fromJson(reader: JsonReader): EmergencyPharmacy.Contact {
    var phoneValue: String? = null
    var emailValue: String? = null
    var homepageValue: String? = null
    // A set bit marks a parameter that was not read and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped without error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          phoneValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // A null email fails in the same way as a null phone or homepage, unlike an absent key,
          // which only keeps its bit set.
          emailValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask = mask and (2.inv())
        }
        2 -> {
          homepageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homepage",
              "homepage", reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -1 with its three low bits cleared, meaning all keys were read. If homepage is
    // absent, the mask is 0xFFFFFFFB and the else branch runs.
    return if (mask == 0xFFFFFFF8.toInt()) {
      EmergencyPharmacy.Contact(
          phone = phoneValue!!,
          email = emailValue!!,
          homepage = homepageValue!!
      )
    } else {
      // The parameter list matches Kotlin's defaults constructor: three Strings, the int mask and
      // the marker, which is passed as null.
      val localConstructor: Constructor<EmergencyPharmacy.Contact> = this.constructorRef ?:
          EmergencyPharmacy.Contact::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          phoneValue, 
          emailValue, 
          homepageValue, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmergencyPharmacy.Contact?) {
            // A null Contact throws here, so writing null needs the nullSafe() wrapper.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("phone")
            stringAdapter.toJson(writer, value.phone)
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.name("homepage")
            stringAdapter.toJson(writer, value.homepage)
        writer.endObject()
  }
}
