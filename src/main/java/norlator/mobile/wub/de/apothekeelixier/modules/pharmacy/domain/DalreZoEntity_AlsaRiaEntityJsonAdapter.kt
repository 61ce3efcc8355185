/*
 * Converts AlsaRiaEntity to and from a JSON object with the keys "enabled" and "reminderEnabled",
 * using one Boolean adapter for both. fromJson sets a bitmask to record which keys appeared. When
 * both appeared it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * synthetic default-argument constructor, which is found once by reflection and cached, so absent
 * keys take the class defaults. toJson writes both keys in that order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_AlsaRiaEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.AlsaRiaEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "reminderEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.AlsaRiaEntity>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(")
      append("DalreZoEntity.AlsaRiaEntity")
      append(')')
    }

  override fun fromJson(reader: JsonReader): DalreZoEntity.AlsaRiaEntity {
    var enabled: Boolean? = false
    var reminderEnabled: Boolean? = false
    // Every bit starts set, meaning "use the default"; reading a key clears its bit, bit 0 for
    // "enabled" and bit 1 for "reminderEnabled".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws a JsonDataException naming the key, because the field is a non-null
          // Boolean; a repeated key overwrites the earlier value.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          reminderEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "reminderEnabled", "reminderEnabled", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing both bits turns -1 into 0xfffffffc, so no defaults are needed and the !! casts
    // cannot fail.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalreZoEntity.AlsaRiaEntity(
          enabled = enabled!!,
          reminderEnabled = reminderEnabled!!
      )
    }
    val localConstructor = this.constructorRef ?:
        DalreZoEntity.AlsaRiaEntity::class.java.getDeclaredConstructor(Boolean::class.java,
        Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // For each bit still set, the synthetic constructor ignores the placeholder false passed for
    // that argument and applies the declared default; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        enabled,
        reminderEnabled,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.AlsaRiaEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("reminderEnabled")
    booleanAdapter.toJson(writer, value_.reminderEnabled)
    writer.endObject()
  }
}
