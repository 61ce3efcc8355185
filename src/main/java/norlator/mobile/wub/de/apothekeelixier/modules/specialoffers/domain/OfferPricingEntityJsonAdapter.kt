/*
 * Reads and writes OfferPricingEntity as a JSON object with the keys "price" and "pricePerUnit",
 * both through one String? adapter. fromJson records in mask0 which keys appeared and calls the
 * plain constructor only when both did. Otherwise it calls the cached default-arguments
 * constructor reflectively, so an absent key takes its default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OfferPricingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OfferPricingEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "pricePerUnit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<OfferPricingEntity>? = null

    override fun fromJson(reader: JsonReader): OfferPricingEntity {
        reader.beginObject()

        var price: String? = null
        var pricePerUnit: String? = null
        // Bit 0 tracks price and bit 1 tracks pricePerUnit; a key that is present with JSON null
        // still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    pricePerUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. With only "price" in the JSON, mask0 is
        // 0xfffffffe, bit 1 stays set and perUnit takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            OfferPricingEntity(price, pricePerUnit)
        } else {
            // Missing fields fall back to the defaults of the synthetic default-arguments constructor
            val localConstructor = this.constructorRef ?: OfferPricingEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).let {
                this.constructorRef = it
                it
            }
            localConstructor.newInstance(price, pricePerUnit, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OfferPricingEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value.price)
        // The "pricePerUnit" key is written from the perUnit property.
        writer.name("pricePerUnit")
        this.nullableStringAdapter.toJson(writer, value.perUnit)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 matches the length of GeneratedJsonAdapter(OfferPricingEntity).
        return StringBuilder(40).apply { append("GeneratedJsonAdapter(").apply { append("OfferPricingEntity") }
            append(')') }.toString()
    }
}
