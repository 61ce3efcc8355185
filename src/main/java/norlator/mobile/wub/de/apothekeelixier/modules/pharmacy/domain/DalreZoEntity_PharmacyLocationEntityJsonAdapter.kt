/*
 * Converts between a JSON object with "address" and "geoLocation" keys and
 * DalreZoEntity.PharmacyLocationEntity, passing each value to the Moshi adapter for its own type.
 * While reading, a bit mask records which keys appeared. When both appeared, the entity's regular
 * constructor builds it. Otherwise a reflective constructor that also takes the mask is looked up
 * once, cached in constructorRef and reused. Writing always emits both keys, in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DalreZoEntity_PharmacyLocationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.PharmacyLocationEntity>() {
    /**
     * The position of each name sets what selectName returns: 0 for address and 1 for geoLocation,
     * matching the mask bits 1 and 2 cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "geoLocation"
    )

    private val addressAdapter: JsonAdapter<PharmacySearch.Address> =
        moshi.adapter<PharmacySearch.Address>(PharmacySearch.Address::class.java, emptySet(), "address")

    private val geoLocationEntityAdapter: JsonAdapter<DalreZoEntity.GeoLocationEntity> =
        moshi.adapter<DalreZoEntity.GeoLocationEntity>(DalreZoEntity.GeoLocationEntity::class.java, emptySet(), "geoLocation")

    /**
     * Stays null until the first read that lacks a key. It is volatile so that a reference stored
     * by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<DalreZoEntity.PharmacyLocationEntity>? = null

    override fun fromJson(reader: JsonReader): DalreZoEntity.PharmacyLocationEntity {
        var address: PharmacySearch.Address? = null
        var geoLocation: DalreZoEntity.GeoLocationEntity? = null

        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options give -1 and are skipped together with their
                    // values, so extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is turned into an exception here. If the key is repeated, the
                    // later value replaces the earlier one.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    geoLocation = geoLocationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation", "geoLocation", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is all bits set except bits 0 and 1, so this branch runs only when both keys were
        // read. For example, with only address present the mask is -1 and ~1 = -2, which goes to
        // the else branch.
        if (mask0 == -4) {
            return DalreZoEntity.PharmacyLocationEntity(
                address = address as PharmacySearch.Address,
                geoLocation = geoLocation as DalreZoEntity.GeoLocationEntity)
        } else {
            val constructorRef = this.constructorRef
                ?: DalreZoEntity.PharmacyLocationEntity::class.java.getDeclaredConstructor(
                    PharmacySearch.Address::class.java,
                    DalreZoEntity.GeoLocationEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }

            // In a Kotlin synthetic constructor, a set bit makes that parameter take its default
            // and ignore the argument passed. With mask -2, bit 1 is set, so geoLocation's null is
            // not used. The final null fills the marker parameter.
            return constructorRef.newInstance(address, geoLocation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DalreZoEntity.PharmacyLocationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("geoLocation")
        geoLocationEntityAdapter.toJson(writer, value_.geoLocation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DalreZoEntity.PharmacyLocationEntity)"
}
