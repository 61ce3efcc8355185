/*
 * Converts between a JSON object with "enabled" and "preorderEmail" keys and
 * DalreZoEntity.PreorderEntity, using a Boolean adapter and a String adapter from Moshi. Reading
 * clears a mask bit for each key it finds. When both keys are found it calls the regular
 * constructor, and otherwise it calls a cached reflective constructor that takes the mask. Writing
 * emits both keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DalreZoEntity_PreorderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.PreorderEntity>() {
    /**
     * selectName gives 0 for enabled and 1 for preorderEmail, and these clear mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "preorderEmail"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "preorderEmail")

    @Volatile
    private var constructorRef: Constructor<DalreZoEntity.PreorderEntity>? = null

    override fun fromJson(reader: JsonReader): DalreZoEntity.PreorderEntity {
        // This starts as false, not null, because the mask constructor takes a primitive boolean,
        // and reflection cannot pass null for a primitive. When the key is absent, the constructor
        // uses the default and ignores this value.
        var enabled: Boolean? = false
        var preorderEmail: String? = null

        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key raises an exception instead of leaving the field
                    // unset.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    preorderEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preorderEmail", "preorderEmail", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared, so both keys were present and the non-null
        // assertions hold.
        if (mask0 == -4) {
            return DalreZoEntity.PreorderEntity(
                enabled = enabled!!,
                preorderEmail = preorderEmail as String)
        } else {
            val constructorRef = this.constructorRef
                ?: DalreZoEntity.PreorderEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }

            // Example: JSON with only preorderEmail gives mask -1 and ~2 = -3. Bit 0 stays set, so
            // enabled takes its constructor default.
            return constructorRef.newInstance(enabled, preorderEmail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoEntity.PreorderEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("preorderEmail")
        stringAdapter.toJson(writer, value_.preorderEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity.PreorderEntity)"
}
