/*
 * Converts PerorderBranchesEntity to and from a JSON object with an "enabled" flag and a
 * "branches" list of SinglePerorderBrancheEntity items, whose own adapter Moshi supplies. fromJson
 * clears one mask bit for each key it reads. With both keys present it calls the primary
 * constructor; otherwise it calls the synthetic default-argument constructor, which is looked up
 * by reflection the first time it is needed and kept in constructorRef. toJson always writes both
 * keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_PerorderBranchesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.PerorderBranchesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "branches")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val
      listOfSinglePerorderBrancheEntityAdapter:
      JsonAdapter<List<DalreZoEntity.SinglePerorderBrancheEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DalreZoEntity.SinglePerorderBrancheEntity::class.java), emptySet(), "branches")

  @Volatile
  private var constructorRef: Constructor<DalreZoEntity.PerorderBranchesEntity>? = null

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(")
      append("DalreZoEntity.PerorderBranchesEntity")
      append(')')
    }

  override
  fun fromJson(reader: JsonReader): DalreZoEntity.PerorderBranchesEntity {
    // This false is only a placeholder: when "enabled" is absent, bit 0 stays set and the
    // constructor uses the declared default instead.
    var enabled: Boolean? = false
    var branches: List<DalreZoEntity.SinglePerorderBrancheEntity>? = null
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
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null list throws a JsonDataException; an empty array gives an empty list and still
          // counts as present.
          branches = listOfSinglePerorderBrancheEntityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("branches", "branches", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"enabled": true} clears only bit 0, giving 0xfffffffe, so control goes to the
    // reflective call with branches still null, and the constructor applies the declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalreZoEntity.PerorderBranchesEntity(
          enabled = enabled!!,
          branches = branches!!
      )
    }
    // The lookup signature lists the two property types, then the Int mask, then the marker class
    // Kotlin adds to default-argument constructors.
    val localConstructor: Constructor<DalreZoEntity.PerorderBranchesEntity> =
        this.constructorRef ?:
        DalreZoEntity.PerorderBranchesEntity::class.java.getDeclaredConstructor(Boolean::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Passing null for the marker matches what Kotlin's own calls do; the mask decides which
    // arguments are replaced.
    return localConstructor.newInstance(
        enabled,
        branches,
        mask0,
        null
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: DalreZoEntity.PerorderBranchesEntity?) {
    // Null values are refused here; callers wrap the adapter with nullSafe() to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("branches")
    listOfSinglePerorderBrancheEntityAdapter.toJson(writer, value_.branches)
    writer.endObject()
  }
}
