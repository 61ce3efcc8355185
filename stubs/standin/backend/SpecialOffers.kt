// Stand-in for the data api v4 special offers (GET pharmacies/{customerNumber}/offers) and the reservation texts
// (GET dynamicTexts/reservationTexts): the offers of the pharmacies that make offers, valid around [today].
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate

class SpecialOffers(private val pharmacies: List<Pharmacy>, private val today: LocalDate = LocalDate.now()) :
    (RecordedRequest) -> MockResponse? {

    /** pzn, name, packaging, price, price per unit: what every pharmacy with offers puts on offer. */
    private val offers = listOf(
        listOf("04114918", "Nasenspray Meerwasser", "20 ml", "4,95", ""),
        listOf("02483594", "Magnesium 400 Kapseln", "60 Stück", "9,90", ""),
        listOf("10019621", "Kamillentee", "25 Beutel", "", "Preis in der Apotheke")
    )

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val segments = request.requestUrl?.pathSegments ?: return null
        if (segments == listOf("avo", "v4", "dynamicTexts", "reservationTexts")) return ok(
            mapOf(
                "reservationExplanation" to "Reservierte Artikel liegen einen Werktag lang für Sie bereit.",
                "priceInformation" to "Preise inkl. MwSt.",
                "offerExpired" to "Dieses Angebot ist abgelaufen."
            )
        )
        if (segments.size != 5 || segments.take(3) != listOf("avo", "v4", "pharmacies") || segments[4] != "offers") return null
        val p = pharmacies.firstOrNull { it.customerNumber == segments[3] } ?: return MockResponse().setResponseCode(404)
        val valid = mapOf("from" to "${today.minusDays(7)}T00:00:00Z", "until" to "${today.plusDays(7)}T23:59:59Z")
        return ok(mapOf("customerNumber" to p.customerNumber, "offers" to offers.filter { "offers" in p.features }.map { (pzn, name, packaging, price, perUnit) ->
            mapOf(
                "id" to "${p.customerNumber}-$pzn", "pzn" to pzn, "name" to name, "text" to "Nur solange der Vorrat reicht.",
                "imageUrl" to "", "packaging" to packaging, "pricing" to mapOf("price" to price, "pricePerUnit" to perUnit),
                "validity" to valid, "obligatoryText" to ""
            )
        }))
    }

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
}
