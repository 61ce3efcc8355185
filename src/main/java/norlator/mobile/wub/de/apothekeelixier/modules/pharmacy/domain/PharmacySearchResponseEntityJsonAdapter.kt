/*
 * Converts PharmacySearchResponseEntity to and from JSON with Moshi. The child adapters are
 * resolved once from the Moshi instance when the adapter is built. fromJson matches each object
 * key against a prebuilt options table and decodes the three integers through one shared Int
 * adapter. It decodes the list through a nullable list adapter, skips unknown keys, and builds the
 * entity only after the closing brace. toJson writes all four keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PharmacySearchResponseEntity]
 */
@Suppress("UNCHECKED_CAST")
class PharmacySearchResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacySearchResponseEntity>() {
    /**
     * selectName returns the index of a name in this table, so the order here must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "limit", "offset", "pharmacies")

    /**
     * One Int adapter serves total, limit and offset; the "total" argument only labels it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "total"
        )

    /**
     * Declared nullable, so a JSON null for pharmacies is kept as null instead of being rejected.
     */
    private val nullableListOfPharmacySearchEntityAdapter:
            JsonAdapter<List<PharmacySearchEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PharmacySearchEntity::class.java
            ), emptySet(), "pharmacies"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PharmacySearchResponseEntity"})"

    override fun fromJson(reader: JsonReader): PharmacySearchResponseEntity {
        // A null here means the key has not been seen yet; these values are checked after the
        // loop.
        var total: Int? = null
        var limit: Int? = null
        var offset: Int? = null
        var pharmacies: List<PharmacySearchEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the name is not in options; skipping both the name and
                    // the value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for an integer throws unexpectedNull here, while a missing
                // key throws missingProperty later. If a key is repeated, its last value wins.
                0 -> total = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "total", "total", reader
                )
                1 -> limit =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "limit",
                        "limit", reader
                    )
                2 -> offset =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset",
                        "offset", reader
                    )
                // An absent key and a JSON null both leave pharmacies as null.
                3 -> pharmacies = nullableListOfPharmacySearchEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"total":3,"limit":10,"pharmacies":[]} has no offset, so it fails here with
        // missingProperty for offset.
        return PharmacySearchResponseEntity(
            total = total
                ?: throw Util.missingProperty(
                    "total",
                    "total", reader
                ),
            limit = limit
                ?: throw Util.missingProperty(
                    "limit",
                    "limit", reader
                ),
            offset = offset
                ?: throw Util.missingProperty(
                    "offset",
                    "offset", reader
                ),
            pharmacies = pharmacies
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacySearchResponseEntity?) {
        if (value_ == null) {
            // Callers that need to write a null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("pharmacies")
        nullableListOfPharmacySearchEntityAdapter.toJson(writer,
            value_.pharmacies
        )
        writer.endObject()
    }
}
