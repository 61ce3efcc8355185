/*
 * Serialises DalreZoEntity.MessageEntity as a JSON object with an "enabled" boolean and a "text"
 * string. fromJson marks each key it reads by clearing a bit in mask0 and ignores unknown names.
 * It then builds the entity directly when both keys were seen, or through the reflective defaults
 * constructor, cached in constructorRef, so that the unseen property takes its declared default.
 * toJson writes both keys, and a null entity is an error.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_MessageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.MessageEntity>() {
  /**
   * Index 0 ("enabled") owns mask bit 0 and index 1 ("text") owns bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "text")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")
  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.MessageEntity>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("DalreZoEntity.MessageEntity").append(')') }

  override fun fromJson(reader: JsonReader): DalreZoEntity.MessageEntity {
    var mask0 = -1
    var enabled: Boolean? = false
    // A null placeholder is allowed here because text is passed as a String reference; when the
    // key is missing, bit 1 makes the constructor use its default instead.
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          // An explicit "text": null is rejected rather than treated as missing.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"enabled": true} gives -1 and -2 = -2, so bit 1 stays set and text uses its
    // default; only -4 means that neither default is needed.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly.
      DalreZoEntity.MessageEntity(
          enabled = enabled as Boolean,
          text = text as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity.MessageEntity> = this.constructorRef ?:
          DalreZoEntity.MessageEntity::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          enabled,
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Writes "enabled" before "text"; the field order has no effect on fromJson, which accepts
   * either order.
   */
  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.MessageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
