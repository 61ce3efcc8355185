/*
 * Converts between a JSON object with two boolean keys, "previewEnabled" and "reservationEnabled",
 * and DalreZoEntity.PrintMagazinesEntity. A single Boolean adapter reads and writes both values.
 * Reading records the keys it finds in a bit mask. If both are present the regular constructor is
 * used, and otherwise a reflective constructor that takes the mask, which is looked up once and
 * cached. Writing always outputs both keys.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DalreZoEntity_PrintMagazinesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.PrintMagazinesEntity>() {
    /**
     * Index 0 selects previewEnabled and index 1 selects reservationEnabled. They clear mask bits
     * 1 and 2 respectively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "previewEnabled",
        "reservationEnabled"
    )

    /**
     * The same adapter is used for both keys. The field name given to Moshi is only the first key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "previewEnabled")

    @Volatile
    private var constructorRef: Constructor<DalreZoEntity.PrintMagazinesEntity>? = null

    override fun fromJson(reader: JsonReader): DalreZoEntity.PrintMagazinesEntity {
        // Both flags start as false because the mask constructor takes primitive booleans, which
        // cannot receive null. A false standing in for an absent key is ignored in favour of the
        // default.
        var previewEnabled: Boolean? = false
        var reservationEnabled: Boolean? = false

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
                    // A JSON null for either flag raises an exception, and a repeated key keeps
                    // the last value.
                    previewEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewEnabled", "previewEnabled", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    reservationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationEnabled", "reservationEnabled", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // The mask equals -4 only when bits 0 and 1 were both cleared, meaning both keys appeared.
        if (mask0 == -4) {
            return DalreZoEntity.PrintMagazinesEntity(
                previewEnabled = previewEnabled!!,
                reservationEnabled = reservationEnabled!!)
        } else {
            // The cached constructor is read into a local, so a concurrent write to the field
            // cannot change it between the check and the call.
            val localConstructor = this.constructorRef ?: DalreZoEntity.PrintMagazinesEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }

            // Example: an empty JSON object leaves the mask at -1. Both bits are set, so both
            // flags come from their defaults.
            return localConstructor.newInstance(previewEnabled, reservationEnabled, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoEntity.PrintMagazinesEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("previewEnabled")
        booleanAdapter.toJson(writer, value_.previewEnabled)
        writer.name("reservationEnabled")
        booleanAdapter.toJson(writer, value_.reservationEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity.PrintMagazinesEntity)"
}
