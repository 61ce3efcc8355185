/*
 * Moshi adapter that reads and writes PharmacyServiceResponse, mapping the Kotlin property
 * customerNumber to the JSON key "customberNumber" and catalogItems to "serviceCatalogGroups".
 * Each group inside the list is read and written by the adapter Moshi resolves for
 * PharmacyServiceCatalogItem, which it obtains through a list adapter. fromJson tracks present
 * keys in a bit mask and picks either the primary constructor or a cached reflected defaults
 * constructor. toJson writes both keys in a fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmacyServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyServiceResponse>() {
    /**
     * Option indexes drive the when in fromJson: 0 is "customberNumber", 1 is
     * "serviceCatalogGroups"; renaming a key here without renaming it in toJson would break round
     * trips.
     */
    private val options: JsonReader.Options = 
                JsonReader.Options.of("customberNumber", "serviceCatalogGroups")
    /**
     * Holds the defaults constructor after the first lookup; volatile so a value cached by one
     * thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<PharmacyServiceResponse>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                          String::class.java,
                          emptySet(), "customerNumber"
                      )


    private val listOfPharmacyServiceCatalogItemAdapter:
                        JsonAdapter<List<PharmacyServiceCatalogItem>> = moshi.adapter(
                          Types.newParameterizedType(List::class.java, PharmacyServiceCatalogItem::class.java),
                          emptySet(), "catalogItems"
                      )


    public override fun toString(): String =
            "GeneratedJsonAdapter(" + "PharmacyServiceResponse" + ')'

    public override fun fromJson(reader: JsonReader): PharmacyServiceResponse {
        // each cleared bit marks a property that was present in the JSON
        var _mask = -1
        reader.beginObject()
        var customerNumber: String? = null
        var catalogItems: List<PharmacyServiceCatalogItem>? = null
        while (reader.hasNext()) {
            // A name missing from the options gives -1, and the else branch skips both the name
            // and its whole value, nested groups included.
            when (reader.selectName(options)) {
                         0 -> {
                            // A JSON null for this key throws and reports both the property name
                            // and the JSON key, so a present-but-null field never silently becomes
                            // "".
                            customerNumber = stringAdapter.fromJson(reader) 
                                ?: throw Util.unexpectedNull("customerNumber", "customberNumber",
                                        reader)
                            _mask = _mask and 1.inv()
                         }
                        1 -> {
                            // An empty JSON array is accepted and yields an empty list; only an
                            // explicit null throws.
                            catalogItems = listOfPharmacyServiceCatalogItemAdapter.fromJson(reader) 
                                ?: throw Util.unexpectedNull("catalogItems", "serviceCatalogGroups",
                                        reader)
                            _mask = _mask and 2.inv()
                        }
                        else -> reader.skipName().also { reader.skipValue() }
                    }
        }
        reader.endObject()
        // Both keys present clears bits 1 and 2, so -1 becomes -4; with only
        // "serviceCatalogGroups" present the mask is -2 and the reflective path below fills
        // customerNumber with "".
        if (_mask == -4) {
            return PharmacyServiceResponse(
                    customerNumber = customerNumber as String,
                    catalogItems = catalogItems as List<PharmacyServiceCatalogItem>
                )
        }
        // missing properties fall back to the constructor's default values
        val localConstructor: Constructor<PharmacyServiceResponse> = this.constructorRef
                ?: PharmacyServiceResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Here customerNumber or catalogItems may still be null; Kotlin's defaults constructor
        // replaces each argument whose mask bit is still set, and the final null fills the marker
        // parameter.
        return localConstructor.newInstance(customerNumber, catalogItems, _mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PharmacyServiceResponse?) {
        // Writing null needs a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customberNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("serviceCatalogGroups")
        listOfPharmacyServiceCatalogItemAdapter.toJson(writer, value_.catalogItems)
        writer.endObject()
    }
}
