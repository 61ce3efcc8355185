/*
 * Converts EnabledEntity to and from a JSON object with one boolean key, "enabled". fromJson
 * records in a bit mask whether the key was read. It then builds the object through the primary
 * constructor, or through the reflective default-argument constructor so the class default
 * applies.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EnabledEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnabledEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * Caches the default-argument constructor after its first lookup; volatile so a value stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<EnabledEntity>? = null

    override fun fromJson(reader: JsonReader): EnabledEntity {
        var enabled: Boolean? = false
        // Bit 0 set means "enabled" was not read; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    val value = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("enabled", "enabled", reader)
                    enabled = value
                    // Clears bit 0: for {"enabled": true}, -1 becomes -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only parameter was read; for {} the mask stays -1 and the reflective path
        // runs.
        return if (mask0 == -2) {
            EnabledEntity(
                    enabled = enabled as Boolean
            )
        } else {
            val localConstructorRef = this.constructorRef
            val constructor: Constructor<EnabledEntity>
            if (localConstructorRef == null) {
                constructor = EnabledEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructorRef
            }
            // The mask tells the constructor which arguments take their defaults; the trailing
            // null fills the marker parameter.
            constructor.newInstance(
                    enabled,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnabledEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("EnabledEntity")
        append(')')
    }
}
