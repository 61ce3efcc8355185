/*
 * Moshi adapter that reads and writes PharmacyServiceCatalogItem, delegating the string and the
 * string list to adapters fetched from the Moshi instance once at construction. Reading matches
 * each name against a prebuilt options table and records in a bit mask which properties appeared.
 * It then calls either the primary constructor or, when something was missing, a reflected
 * defaults constructor that is looked up once and cached. Writing emits both properties in a fixed
 * order, so a written object reads back with both bits cleared.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmacyServiceCatalogItemJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyServiceCatalogItem>() {
    /**
     * Index order here must match the when branches in fromJson: index 0 is groupName, index 1 is
     * serviceCatalogItems.
     */
    private val options: JsonReader.Options = 
                JsonReader.Options.of("groupName", "serviceCatalogItems")
    /**
     * Filled on the first reflective lookup and reused afterwards; being volatile, other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PharmacyServiceCatalogItem>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                          String::class.java,
                          emptySet(), "groupName"
                      )


    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
                          Types.newParameterizedType(List::class.java, String::class.java),
                          emptySet(), "serviceCatalogItems"
                      )


    public override fun toString(): String =
            "GeneratedJsonAdapter(" + "PharmacyServiceCatalogItem" + ')'

    public override fun fromJson(reader: JsonReader): PharmacyServiceCatalogItem {
        // each cleared bit marks a property that was present in the JSON
        var _mask = -1
        reader.beginObject()
        var groupName: String? = null
        var serviceCatalogItems: List<String>? = null
        while (reader.hasNext()) {
            // An unknown name yields -1 and falls to the else branch, which skips that name and
            // its entire value so reading continues with the next name.
            when (reader.selectName(options)) {
                         0 -> {
                            // An explicit JSON null throws a JsonDataException naming the property
                            // rather than falling back to the default.
                            groupName = stringAdapter.fromJson(reader) 
                                ?: throw Util.unexpectedNull("groupName", "groupName", reader)
                            _mask = _mask and 1.inv()
                         }
                        1 -> {
                            serviceCatalogItems = listOfStringAdapter.fromJson(reader) 
                                ?: throw Util.unexpectedNull("serviceCatalogItems",
                                        "serviceCatalogItems", reader)
                            _mask = _mask and 2.inv()
                        }
                        else -> reader.skipName().also { reader.skipValue() }
                    }
        }
        reader.endObject()
        // The value -4 is -1 with bits 1 and 2 cleared, so both properties were read and the casts
        // below cannot fail; if only groupName was present the mask stays -2 and the reflective
        // path runs.
        if (_mask == -4) {
            return PharmacyServiceCatalogItem(
                    groupName = groupName as String,
                    serviceCatalogItems = serviceCatalogItems as List<String>
                )
        }
        // missing properties fall back to the constructor's default values
        val localConstructor: Constructor<PharmacyServiceCatalogItem> = this.constructorRef
                ?: PharmacyServiceCatalogItem::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Set bits tell Kotlin's defaults constructor which arguments to replace, so with mask -2
        // the null list becomes an empty list; the trailing null fills the marker parameter.
        return localConstructor.newInstance(groupName, serviceCatalogItems, _mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PharmacyServiceCatalogItem?) {
        // This adapter rejects null; a nullSafe() wrapper is needed to write a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("serviceCatalogItems")
        listOfStringAdapter.toJson(writer, value_.serviceCatalogItems)
        writer.endObject()
    }
}
