/*
 * Converts DalreZoEntity.FaceTimeEntity to and from a JSON object whose "previewEnabled" key feeds
 * the enabled property and whose "contact" key feeds contact. fromJson accepts the keys in any
 * order and records in a bit mask which ones arrived. It then builds the entity with the plain
 * constructor, or, if a key was absent, with the defaults constructor found by reflection and kept
 * in constructorRef. toJson always writes both keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_FaceTimeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.FaceTimeEntity>() {
  /**
   * selectName returns each name's position in this list, so 0 means "previewEnabled", 1 means
   * "contact" and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previewEnabled", "contact")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contact")
  /**
   * The lookup runs on the first decode that lacks a key and is then reused; a race between first
   * calls at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.FaceTimeEntity>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DalreZoEntity.FaceTimeEntity").append(')') }

  override fun fromJson(reader: JsonReader): DalreZoEntity.FaceTimeEntity {
    // A set bit means that parameter still takes its declared default, so starting at -1 marks
    // both; reading a key clears its bit, and a repeated key just overwrites the value.
    var mask0 = -1
    // False is only a placeholder that the defaults constructor ignores while bit 0 is set, but it
    // must be non-null because newInstance unboxes it into a primitive boolean parameter.
    var enabled: Boolean? = false
    var contact: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws through Util.unexpectedNull rather than falling back to the
          // default.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "previewEnabled", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          contact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contact",
            "contact", reader)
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
    // Example: with only "contact" in the JSON, the mask is -1 and -3 = -3, so bit 0 stays set and
    // enabled takes its default; with both keys it is -4.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly.
      DalreZoEntity.FaceTimeEntity(
          enabled = enabled as Boolean,
          contact = contact as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity.FaceTimeEntity> = this.constructorRef ?:
          DalreZoEntity.FaceTimeEntity::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          enabled,
          contact,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.FaceTimeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previewEnabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("contact")
    stringAdapter.toJson(writer, value_.contact)
    writer.endObject()
  }
}
