// Stand-in for the data api v4 static content (GET pharmacies/{customerNumber}/imprint and /privacy): the imprint
// and the privacy notice of a pharmacy, written from the data it holds; 404 for an unknown pharmacy.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PharmacyImprints(private val pharmacies: List<Pharmacy>) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val segments = request.requestUrl?.pathSegments ?: return null
        if (segments.size != 5 || segments.take(3) != listOf("avo", "v4", "pharmacies")) return null
        val page = segments[4].takeIf { it == "imprint" || it == "privacy" } ?: return null
        val p = pharmacies.firstOrNull { it.customerNumber == segments[3] } ?: return MockResponse().setResponseCode(404)
        val text = if (page == "imprint") {
            "<h1>${p.name}</h1><p>${p.street}, ${p.postalCode} ${p.city}</p><p>Telefon ${p.phone}<br>E-Mail ${p.email}</p>" +
                p.pharmacistNames.joinToString("") { "<p>Inhaber: $it</p>" }
        } else {
            "<h1>Datenschutz</h1><p>${p.name} verarbeitet Ihre Daten nur, um Ihre Vorbestellungen zu bearbeiten.</p>"
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(json.toJson(mapOf("customerNumber" to p.customerNumber, "${page}Text" to text)))
    }
}
