// Stand-in for the data api v4 service catalogue: the service groups each pharmacy offers.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Answers GET `pharmacies/{customerNumber}/serviceCatalog` from [catalogues] (group name to its items, by customer number). */
class ServiceCatalogService(
    val catalogues: Map<String, Map<String, List<String>>> = SERVICE_CATALOGUES
) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val segments = request.requestUrl?.pathSegments ?: return null
        if (segments.size != 5 || segments.take(3) != listOf("avo", "v4", "pharmacies") || segments[4] != "serviceCatalog") return null
        val groups = catalogues[segments[3]] ?: return MockResponse().setResponseCode(404)
        val body = mapOf(
            "customberNumber" to segments[3],
            "serviceCatalogGroups" to groups.map { (name, items) -> mapOf("groupName" to name, "serviceCatalogItems" to items) }
        )
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
    }
}

val SERVICE_CATALOGUES = mapOf(
    "10000001" to mapOf(
        "Messungen" to listOf("Blutdruck messen", "Blutzucker messen"),
        "Beratung" to listOf("Reiseimpfberatung", "Ernährungsberatung"),
        "Lieferung" to listOf("Botendienst")
    ),
    "10000002" to mapOf("Messungen" to listOf("Blutdruck messen"))
)
