/*
 * Converts OfferEntity to and from a JSON object with Moshi, sending the seven string fields
 * through one shared String? adapter and pricing and validity through their own adapters. fromJson
 * stores each known key's value in a local and notes in mask0 which string keys appeared. It then
 * builds the entity directly, or, when some are missing, through OfferEntity's default-arguments
 * constructor found by reflection and cached in constructorRef. toJson writes all nine keys in a
 * fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OfferEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OfferEntity>() {
    /**
     * The index positions here must line up with the when branches in fromJson, since selectName
     * returns the position of the matched key or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pzn", "name", "text", "imageUrl", "packaging", "pricing", "validity", "obligatoryText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOfferPricingEntityAdapter: JsonAdapter<OfferPricingEntity?> = moshi.adapter(OfferPricingEntity::class.java, emptySet(), "pricing")

    private val nullableOfferValidityEntityAdapter: JsonAdapter<OfferValidityEntity?> = moshi.adapter(OfferValidityEntity::class.java, emptySet(), "validity")

    /**
     * Holds the default-arguments constructor after the first reflective lookup, so later reads
     * with missing keys skip getDeclaredConstructor.
     */
    @Volatile

    private var constructorRef: Constructor<OfferEntity>? = null

    override fun fromJson(reader: JsonReader): OfferEntity {
        reader.beginObject()

        var localId: String? = null
        var pzn: String? = null
        var name: String? = null
        var text: String? = null
        var imageUrl: String? = null
        var packaging: String? = null
        var pricing: OfferPricingEntity? = null
        var validity: OfferValidityEntity? = null
        var obligatoryText: String? = null
        // All bits start set; a cleared bit means that key appeared, even if it held a JSON null,
        // and a repeated key just overwrites the local.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for id; the following branches clear bits 1 to 5 and, for
                    // obligatoryText, bit 8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    pzn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    packaging = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // Pricing and validity clear no bit, so whether they are present never changes
                    // the branch chosen below.
                    pricing = nullableOfferPricingEntityAdapter.fromJson(reader)
                }

                7 -> {
                    validity = nullableOfferValidityEntityAdapter.fromJson(reader)
                }

                8 -> {
                    obligatoryText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffec0 is all bits set except bits 0 to 5 and bit 8, the state after all seven
        // string keys were read. For example, JSON with only id and pzn leaves 0xfffffffc, so the
        // else branch runs.
        return if (mask0 == 0xfffffec0.toInt()) {
            OfferEntity(localId, pzn, name, text, imageUrl, packaging, pricing, validity, obligatoryText)
        } else {
            // Missing fields fall back to the defaults of the synthetic default-arguments constructor
            val localConstructor = this.constructorRef ?: OfferEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, OfferPricingEntity::class.java, OfferValidityEntity::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).let {
                this.constructorRef = it
                it
            }
            // mask0 goes in as the defaults bitmask, where each still-set bit makes that parameter
            // take its default; the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(localId, pzn, name, text, imageUrl, packaging, pricing, validity, obligatoryText, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OfferEntity?) {
        // A null value is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("pzn")
        this.nullableStringAdapter.toJson(writer, value.pzn)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("text")
        // The "text" key is written from the description property.
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("packaging")
        this.nullableStringAdapter.toJson(writer, value.packaging)
        writer.name("pricing")
        this.nullableOfferPricingEntityAdapter.toJson(writer, value.pricing)
        writer.name("validity")
        this.nullableOfferValidityEntityAdapter.toJson(writer, value.validity)
        writer.name("obligatoryText")
        this.nullableStringAdapter.toJson(writer, value.obligatoryText)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the exact length of GeneratedJsonAdapter(OfferEntity).
        return StringBuilder(33).apply { append("GeneratedJsonAdapter(").apply { append("OfferEntity") }
            append(')') }.toString()
    }
}
