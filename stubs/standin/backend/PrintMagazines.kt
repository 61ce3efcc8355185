// Stand-in for the data api v4 print magazines (GET pharmacies/{customerNumber}/printMagazines?color=RRGGBB): the
// magazines a pharmacy holds, as a preview page whose reservation buttons take the requested colour.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PrintMagazines(
    private val pharmacies: List<Pharmacy>,
    /** The magazines (short name to title) the pharmacies with the print-magazine preview keep. */
    private val magazines: Map<String, String> = mapOf("au" to "Apotheken Umschau", "sr" to "Senioren Ratgeber")
) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments
        if (segments.size != 5 || segments.take(3) != listOf("avo", "v4", "pharmacies") || segments[4] != "printMagazines") return null
        val p = pharmacies.firstOrNull { it.customerNumber == segments[3] && "printMagazines.preview" in it.features }
            ?: return MockResponse().setResponseCode(404)
        val color = url.queryParameter("color")?.takeIf { it.matches(Regex("[0-9A-Fa-f]{6}")) }
            ?: return MockResponse().setResponseCode(400)
        val preview = magazines.entries.joinToString("", "<h1>Zeitschriften der ${p.name}</h1>") { (id, title) ->
            "<p>$title <a style=\"background:#$color\" href=\"https://www.magazine-service.example/magazinreservation/$id\">Reservieren</a></p>"
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(
            json.toJson(mapOf("customerNumber" to p.customerNumber, "subscriptions" to magazines.values.toList(), "magazinePreview" to preview))
        )
    }
}
