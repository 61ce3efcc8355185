/*
 * Converts between a JSON object with "name" and "customerNumber" string keys and
 * DalreZoEntity.SinglePerorderBrancheEntity. One String adapter handles both values. While
 * reading, a bit mask records which keys appeared. With both present the regular constructor is
 * called, and otherwise a reflective constructor that takes the mask, cached after its first
 * lookup. Writing emits name and then customerNumber.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DalreZoEntity_SinglePerorderBrancheEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.SinglePerorderBrancheEntity>() {
    /**
     * selectName returns 0 for name and 1 for customerNumber, and these indexes decide which mask
     * bit is cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "customerNumber"
    )

    /**
     * A single adapter serves both string keys. The field name passed to Moshi is only the first
     * key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<DalreZoEntity.SinglePerorderBrancheEntity>? = null

    override fun fromJson(reader: JsonReader): DalreZoEntity.SinglePerorderBrancheEntity {
        // Null is a valid placeholder here because String parameters are references. A missing key
        // is passed as null and replaced by the constructor default.
        var name: String? = null
        var customerNumber: String? = null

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
                    // A JSON null for either key raises an exception. A repeated key overwrites
                    // the earlier value, and clearing its bit again changes nothing.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 has only bits 0 and 1 cleared, so both strings were read and the casts succeed.
        if (mask0 == -4) {
            return DalreZoEntity.SinglePerorderBrancheEntity(
                name = name as String,
                customerNumber = customerNumber as String)
        } else {
            val constructorRef = this.constructorRef
                ?: DalreZoEntity.SinglePerorderBrancheEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }

            // Example: only name present gives mask -2. Bit 1 stays set, so customerNumber takes
            // its default and the null passed for it is ignored.
            return constructorRef.newInstance(name, customerNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoEntity.SinglePerorderBrancheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity.SinglePerorderBrancheEntity)"
}
