/*
 * Converts JSON objects with the keys "enabled" and "url" to and from DalreZoEntity.UrlEntity
 * through Moshi. fromJson matches each name against a fixed option list and records which fields
 * it has read in a bitmask. It then calls the two-argument constructor directly when both were
 * read. Otherwise it calls a reflectively found Kotlin default-argument constructor, which takes
 * that mask and fills the missing parameters with their declared defaults. That constructor is
 * looked up once and cached in a volatile field, while toJson writes both fields in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DalreZoEntity_UrlEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.UrlEntity>() {
    /**
     * The order here sets the indexes selectName returns: 0 for "enabled" and 1 for "url",
     * matching the when-branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    /**
     * Volatile so a constructor found by one thread is seen by others; two threads racing may both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DalreZoEntity.UrlEntity>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DalreZoEntity.UrlEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): DalreZoEntity.UrlEntity {
        // The false here is only a placeholder: if "enabled" never appears, its mask bit stays set
        // and the default constructor replaces it with the declared default.
        var enabled: Boolean? = false
        var url: String? = null
        // All bits start set; bit 0 is cleared when "enabled" is read and bit 1 when "url" is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here rather than being treated as an
                    // absent key that could take a default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                    // From -1 this gives -2; reading "url" as well then gives -2 and ~2 = -4.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        // A mask of -4 means both keys were read; only "enabled" leaves -2, only "url" leaves -3,
        // and neither leaves -1, and each of these takes the reflective path.
        reader.endObject()
        // All properties present: call the primary constructor directly
        if (mask0 == -4) {
            // Both casts hold because each branch that clears a bit has already assigned a
            // non-null value.
            return DalreZoEntity.UrlEntity(enabled as Boolean, url as String)
        }
        // The field is read once into a local so the null check and the later use see the same
        // reference.
        var localConstructor: Constructor<DalreZoEntity.UrlEntity>? = constructorRef
        if (localConstructor == null) {
            @Suppress("USELESS_CAST")
            localConstructor = DalreZoEntity.UrlEntity::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    as Constructor<DalreZoEntity.UrlEntity>
            constructorRef = localConstructor
        }
        // For {"url":"x"} the mask is -3, so bit 0 is set and the constructor uses the default for
        // enabled while taking url as read; the trailing null fills the marker parameter.
        val result: DalreZoEntity.UrlEntity = localConstructor.newInstance(enabled, url,
                mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoEntity.UrlEntity?) {
        // Non-null only; callers that need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
