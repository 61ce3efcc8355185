// Stand-in for the drug api v2 interaction check: answers the pairs of its own table that are among the requested
// PZNs, and drugs of its drug list with the same active ingredient as double treatments.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A known interaction of two drugs (by PZN); [severity] 1 is the more serious one. */
data class StandInInteraction(val pzns: Set<String>, val severity: Int, val description: String)

val INTERACTIONS = listOf("12345678", "23456783").map {
    StandInInteraction(
        setOf(it, "45678900"), 1,
        "Ibuprofen kann die blutdrucksenkende Wirkung von Ramipril abschwächen und die Nieren schädigen."
    )
} + StandInInteraction(
    setOf("34567899", "56789011"), 2, "Die müde machende Wirkung von Cetirizin kann verstärkt sein."
)

class InteractionService(
    val interactions: List<StandInInteraction> = INTERACTIONS,
    val drugs: List<StandInDrug> = DRUGS
) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (request.method != "GET" || url.encodedPath != "/drug/v2/interactions") return null
        val requested = url.queryParameterValues("pzn").filterNotNull().toSet()
        val found = interactions.filter { requested.containsAll(it.pzns) }
        fun severity(level: Int) = found.filter { it.severity == level }.map { interaction ->
            mapOf("drugs" to interaction.pzns.map(::drugOf), "descriptionText" to interaction.description)
        }
        val duplicates = drugs.filter { it.pzn in requested }.groupBy { it.activeIngredient.first }
            .filterValues { it.size > 1 }.map { (ingredient, same) ->
                mapOf("drugs" to same.map { drugOf(it.pzn) + ("duplicateIngredients" to listOf(ingredient)) })
            }
        val body = mapOf("severity1" to severity(1), "severity2" to severity(2), "duplicateTreatments" to duplicates)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
    }

    private fun drugOf(pzn: String) = mapOf("pzn" to pzn, "name" to drugs.firstOrNull { it.pzn == pzn }?.name)
}
