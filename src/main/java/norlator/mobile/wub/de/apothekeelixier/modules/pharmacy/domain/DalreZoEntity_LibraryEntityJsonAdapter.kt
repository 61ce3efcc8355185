/*
 * Reads and writes DalreZoEntity.LibraryEntity as a JSON object of six boolean flags, all handled
 * by one Boolean adapter. fromJson matches each key against options, stores its value in a local
 * and clears that key's bit in mask0, so after the loop the set bits name the flags the JSON left
 * out. A mask of -64 means all six were present and the plain constructor is used. Otherwise the
 * defaults constructor is looked up once by reflection, cached in constructorRef and given the
 * mask, so each missing flag takes its declared default. toJson writes all six keys every time.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_LibraryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.LibraryEntity>() {
  /**
   * The order of these six names fixes both the selectName index and the mask bit: "enabled" is
   * index 0 and bit 0, and "laboratoryValuesEnabled" is index 5 and bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "newsEnabled",
      "adviceEnabled", "glossaryEnabled", "healingPlantsEnabled", "laboratoryValuesEnabled")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")
  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.LibraryEntity>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("DalreZoEntity.LibraryEntity").append(')') }

  override fun fromJson(reader: JsonReader): DalreZoEntity.LibraryEntity {
    // Six low bits are in use, one per flag, each cleared with the complement of its power of two:
    // -2, -3, -5, -9, -17, -33.
    var mask0 = -1
    // False is a placeholder, not the flag's default: the constructor ignores it while the bit is
    // set, and a non-null value is needed because newInstance unboxes each slot to a primitive
    // boolean.
    var enabled: Boolean? = false
    var newsEnabled: Boolean? = false
    var adviceEnabled: Boolean? = false
    var glossaryEnabled: Boolean? = false
    var healingPlantsEnabled: Boolean? = false
    var laboratoryValuesEnabled: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          newsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsEnabled",
            "newsEnabled", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          adviceEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adviceEnabled",
            "adviceEnabled", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          glossaryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glossaryEnabled",
            "glossaryEnabled", reader)
          mask0 = mask0 and -9
        }
        4 -> {
          healingPlantsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healingPlantsEnabled",
            "healingPlantsEnabled", reader)
          mask0 = mask0 and -17
        }
        5 -> {
          laboratoryValuesEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("laboratoryValuesEnabled", "laboratoryValuesEnabled", reader)
          // Clearing bit 5 makes the mask reach -64 once all six keys are seen, because -1 with
          // bits 0 to 5 cleared is -64.
          mask0 = mask0 and -33
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"enabled": true, "glossaryEnabled": true} gives -1 and -2 and -9 = -10, so bits 1,
    // 2, 4 and 5 stay set and newsEnabled, adviceEnabled, healingPlantsEnabled and
    // laboratoryValuesEnabled take their defaults.
    return if (mask0 == -64) {
      // All parameters with defaults are set, invoke the constructor directly.
      DalreZoEntity.LibraryEntity(
          enabled = enabled as Boolean,
          newsEnabled = newsEnabled as Boolean,
          adviceEnabled = adviceEnabled as Boolean,
          glossaryEnabled = glossaryEnabled as Boolean,
          healingPlantsEnabled = healingPlantsEnabled as Boolean,
          laboratoryValuesEnabled = laboratoryValuesEnabled as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<DalreZoEntity.LibraryEntity> = this.constructorRef ?:
          DalreZoEntity.LibraryEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the six flags in declaration order, then the mask, then null for the
      // marker parameter, matching the getDeclaredConstructor call above.
      localConstructor.newInstance(
          enabled,
          newsEnabled,
          adviceEnabled,
          glossaryEnabled,
          healingPlantsEnabled,
          laboratoryValuesEnabled,
          mask0,
          null
      )
    }
  }

  /**
   * The keys are written under the same names that fromJson accepts, so the output reads back with
   * a mask of -64.
   */
  override fun toJson(writer: JsonWriter, value_: DalreZoEntity.LibraryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("newsEnabled")
    booleanAdapter.toJson(writer, value_.newsEnabled)
    writer.name("adviceEnabled")
    booleanAdapter.toJson(writer, value_.adviceEnabled)
    writer.name("glossaryEnabled")
    booleanAdapter.toJson(writer, value_.glossaryEnabled)
    writer.name("healingPlantsEnabled")
    booleanAdapter.toJson(writer, value_.healingPlantsEnabled)
    writer.name("laboratoryValuesEnabled")
    booleanAdapter.toJson(writer, value_.laboratoryValuesEnabled)
    writer.endObject()
  }
}
