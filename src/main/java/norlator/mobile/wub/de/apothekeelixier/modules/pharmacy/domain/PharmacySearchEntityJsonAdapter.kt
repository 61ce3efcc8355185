/*
 * Converts PharmacySearchEntity to and from JSON with ten keys, all of which may be absent or
 * null. fromJson starts every property at null and fills in only the keys it finds, skipping
 * unknown names. It builds the entity with named arguments, with no missing-property checks and no
 * default-constructor path. Nested objects, the name list and the boolean go through Moshi
 * adapters created once in the constructor. toJson writes every key in the same fixed order, and
 * passes null properties through the nullable adapters, so whether a null key appears in the
 * output depends on the writer's settings.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PharmacySearchEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacySearchEntity>() {
    /**
     * Indexes 0 to 9 follow this order and must stay in step with the when-branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "name", "code",
            "cooperationId", "homepage", "contact", "location", "pharmacistNames",
            "hasAppSubscription", "individualApp")

    /**
     * One nullable string adapter serves all five string fields; the "customerNumber" argument
     * only labels it in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "customerNumber")

    private val nullableContactEntityAdapter: JsonAdapter<PharmacySearchEntity.ContactEntity?> =
            moshi.adapter<PharmacySearchEntity.ContactEntity?>(PharmacySearchEntity.ContactEntity::class.java,
            emptySet(), "contact")

    private val nullablePharmacySearchLocationEntityAdapter: JsonAdapter<PharmacySearchEntity.PharmacySearchLocationEntity?>
            = moshi.adapter<PharmacySearchEntity.PharmacySearchLocationEntity?>(PharmacySearchEntity.PharmacySearchLocationEntity::class.java,
            emptySet(), "location")

    /**
     * A parameterized type is needed so Moshi knows the list's element type is String, not just a
     * raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "pharmacistNames")

    /**
     * The boxed Boolean type is used so a JSON null or a missing value can be held as null, unlike
     * the primitive Boolean in the UrlEntity adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasAppSubscription")

    private val nullableIndividualAppInfoEntityAdapter:
            JsonAdapter<IndividualAppInfoEntity?> =
            moshi.adapter<IndividualAppInfoEntity?>(IndividualAppInfoEntity::class.java, emptySet(),
            "individualApp")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PharmacySearchEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacySearchEntity {
        // Each property stays null unless its key appears; an explicit JSON null also leaves it
        // null.
        var customerNumber: String? = null
        var name: String? = null
        var code: String? = null
        var cooperationId: String? = null
        var homepage: String? = null
        var contact: PharmacySearchEntity.ContactEntity? = null
        var location: PharmacySearchEntity.PharmacySearchLocationEntity? = null
        var pharmacistNames: List<String>? = null
        var hasAppSubscription: Boolean? = null
        var individualApp: IndividualAppInfoEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> customerNumber = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> cooperationId = nullableStringAdapter.fromJson(reader)
                4 -> homepage = nullableStringAdapter.fromJson(reader)
                5 -> contact = nullableContactEntityAdapter.fromJson(reader)
                6 -> location = nullablePharmacySearchLocationEntityAdapter.fromJson(reader)
                7 -> pharmacistNames = nullableListOfStringAdapter.fromJson(reader)
                8 -> hasAppSubscription = nullableBooleanAdapter.fromJson(reader)
                9 -> individualApp = nullableIndividualAppInfoEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter, so a change to the constructor's
        // parameter order does not swap values.
        return PharmacySearchEntity(
                customerNumber = customerNumber,
                name = name,
                code = code,
                cooperationId = cooperationId,
                homepage = homepage,
                contact = contact,
                location = location,
                pharmacistNames = pharmacistNames,
                hasAppSubscription = hasAppSubscription,
                individualApp = individualApp
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacySearchEntity?) {
        // Non-null only; wrap with nullSafe() to write a null entity.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whether or not their values are
        // null.
        writer.beginObject()
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("cooperationId")
        nullableStringAdapter.toJson(writer, value_.cooperationId)
        writer.name("homepage")
        nullableStringAdapter.toJson(writer, value_.homepage)
        writer.name("contact")
        nullableContactEntityAdapter.toJson(writer, value_.contact)
        writer.name("location")
        nullablePharmacySearchLocationEntityAdapter.toJson(writer, value_.location)
        writer.name("pharmacistNames")
        nullableListOfStringAdapter.toJson(writer, value_.pharmacistNames)
        writer.name("hasAppSubscription")
        nullableBooleanAdapter.toJson(writer, value_.hasAppSubscription)
        writer.name("individualApp")
        nullableIndividualAppInfoEntityAdapter.toJson(writer, value_.individualApp)
        writer.endObject()
    }
}
