// Stand-in for the drug api v2 drug search and drug details (by PZN): answers them from its own drug list.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One package of a drug as the service keeps it; the packages of one [name] form its product family. */
data class StandInDrug(
    val pzn: String,
    val name: String,
    val quantity: Int,
    val unit: String,
    val dosageForm: String,
    val vendor: String,
    val vendorCity: String,
    val activeIngredient: Pair<String, String>,
    val sellingState: Int = 2,
    val distributionState: Int = 1,
    val leaflet: List<Pair<String, String>> = emptyList()
)

val DRUGS = listOf(
    StandInDrug(
        "12345678", "Ibuprofen Heilwerk 400 mg", 20, "Filmtabletten", "Filmtablette", "Heilwerk Pharma GmbH", "Berlin",
        "Ibuprofen" to "400 mg", leaflet = listOf(
            "Anwendungsgebiete" to "Leichte bis mäßig starke Schmerzen, Fieber.",
            "Dosierung" to "1 Tablette bis zu 3-mal täglich mit Flüssigkeit."
        )
    ),
    StandInDrug(
        "23456783", "Ibuprofen Heilwerk 400 mg", 50, "Filmtabletten", "Filmtablette", "Heilwerk Pharma GmbH", "Berlin",
        "Ibuprofen" to "400 mg"
    ),
    StandInDrug(
        "34567899", "Paracetamol Nordlicht 500 mg", 20, "Tabletten", "Tablette", "Nordlicht Arzneimittel AG", "Hamburg",
        "Paracetamol" to "500 mg", leaflet = listOf(
            "Anwendungsgebiete" to "Leichte bis mäßig starke Schmerzen, Fieber.",
            "Gegenanzeigen" to "Schwere Leberfunktionsstörung."
        )
    ),
    StandInDrug(
        "45678900", "Ramipril Heilwerk 5 mg", 100, "Tabletten", "Tablette", "Heilwerk Pharma GmbH", "Berlin",
        "Ramipril" to "5 mg", sellingState = 3, leaflet = listOf("Anwendungsgebiete" to "Bluthochdruck.")
    ),
    StandInDrug(
        "56789011", "Cetirizin Nordlicht 10 mg", 20, "Filmtabletten", "Filmtablette", "Nordlicht Arzneimittel AG", "Hamburg",
        "Cetirizindihydrochlorid" to "10 mg", leaflet = listOf("Anwendungsgebiete" to "Heuschnupfen, Nesselsucht.")
    ),
    StandInDrug(
        "67890121", "Hustenlöser Nordlicht Saft", 100, "ml", "Saft", "Nordlicht Arzneimittel AG", "Hamburg",
        "Ambroxolhydrochlorid" to "30 mg/5 ml", distributionState = 2
    )
)

class DrugService(val drugs: List<StandInDrug> = DRUGS) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments
        if (request.method != "GET" || segments.take(3) != listOf("drug", "v2", "drugs")) return null
        if (segments.size == 4) return drugs.firstOrNull { it.pzn == segments[3] }?.let { ok(extendedOf(it)) }
            ?: MockResponse().setResponseCode(404)
        val name = url.queryParameter("name").orEmpty().trim()
        val state = url.queryParameter("distributionStateId")?.toIntOrNull()
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: LIMIT
        val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
        val found = drugs.filter { it.name.contains(name, ignoreCase = true) && (state == null || it.distributionState == state) }
            .let { if (url.queryParameter("isCanonicalFam") == "true") it.distinctBy(StandInDrug::name) else it }
        return ok(
            mapOf(
                "limit" to limit,
                "maxResults" to found.size,
                "offset" to offset,
                "results" to found.drop(offset).take(limit).map(::extendedOf)
            )
        )
    }

    private fun extendedOf(d: StandInDrug) = mapOf(
        "pzn" to d.pzn,
        "name" to d.name,
        "packaging" to mapOf(
            "content" to "${d.quantity} ${d.unit}", "quantity" to "${d.quantity}", "quantityUnit" to d.unit, "isCountable" to true
        ),
        "isOrderable" to (d.distributionState == 1),
        "dosageForm" to mapOf("name" to d.dosageForm),
        "sellingState" to mapOf("id" to d.sellingState, "title" to SELLING_STATES[d.sellingState]),
        "distributionState" to mapOf("id" to d.distributionState, "title" to DISTRIBUTION_STATES[d.distributionState]),
        "productLeaflet" to if (d.leaflet.isEmpty()) emptyList() else listOf(
            mapOf("heading" to "Gebrauchsinformation", "sections" to d.leaflet.map { (heading, content) ->
                mapOf("heading" to heading, "content" to content)
            })
        ),
        "activeIngredients" to listOf(mapOf("id" to 1, "name" to d.activeIngredient.first, "amount" to d.activeIngredient.second)),
        "vendor" to listOf(d.vendor),
        "vendorName" to d.vendor,
        "vendorDetails" to mapOf("name" to d.vendor, "city" to d.vendorCity),
        "productFams" to drugs.filter { it.name == d.name }.map { mapOf("pzn" to it.pzn, "packaging" to "${it.quantity} ${it.unit}") }
    )

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))

    companion object {
        private const val LIMIT = 20
        private val SELLING_STATES = mapOf(1 to "freiverkäuflich", 2 to "apothekenpflichtig", 3 to "verschreibungspflichtig")
        private val DISTRIBUTION_STATES = mapOf(1 to "im Handel", 2 to "außer Handel")
    }
}
