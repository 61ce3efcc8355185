// Stand-in for the data api v4 articles: news, adviser, herb, lab value and glossary articles in two languages.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One article as the backend keeps it; news belong to the pharmacy [customerNumber]. */
data class StoredArticle(
    val id: String,
    val type: String,
    val language: String,
    val title: String,
    val leadText: String,
    val customerNumber: String? = null
)

/** Answers GET `articles` (by type, language, customerNumber, limit) and GET `articles/{id}` from [articles]. */
class ArticleService(val articles: List<StoredArticle> = ARTICLES) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments
        if (segments.take(3) != listOf("avo", "v4", "articles")) return null
        if (segments.size == 4) {
            val article = articles.firstOrNull { it.id == segments[3] } ?: return MockResponse().setResponseCode(404)
            return ok(
                mapOf(
                    "id" to article.id, "title" to article.title, "leadText" to article.leadText,
                    "content" to "<p>${article.leadText}</p>", "isEmailable" to true
                )
            )
        }
        val type = url.queryParameter("type") ?: return MockResponse().setResponseCode(400)
        val language = url.queryParameter("language")
        val customerNumber = url.queryParameter("customerNumber")
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        val found = articles.filter {
            it.type == type && (language == null || it.language.equals(language, ignoreCase = true)) &&
                (customerNumber == null || it.customerNumber == customerNumber)
        }
        return ok(
            mapOf(
                "total" to found.size, "offset" to 0, "limit" to limit,
                "results" to found.take(limit).map { mapOf("id" to it.id, "type" to it.type, "title" to it.title) }
            )
        )
    }

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
}

val ARTICLES = listOf(
    StoredArticle("n1", "NEWS", "DE", "Grippeimpfung jetzt in der Apotheke", "Lassen Sie sich ohne Termin impfen.", "10000001"),
    StoredArticle("n2", "NEWS", "DE", "Neue Öffnungszeiten", "Ab Montag öffnen wir schon um 7:30 Uhr.", "10000001"),
    StoredArticle("n3", "NEWS", "DE", "Sommerfest im Lindenweg", "Feiern Sie mit uns.", "10000002"),
    StoredArticle("a1", "ADVICE", "DE", "Erkältung richtig behandeln", "Was bei Schnupfen und Husten hilft."),
    StoredArticle("a2", "ADVICE", "DE", "Gesund schlafen", "Tipps für erholsame Nächte."),
    StoredArticle("a3", "ADVICE", "EN", "Treating a cold", "What helps with a runny nose and a cough."),
    StoredArticle("p1", "PLANT", "DE", "Kamille", "Die Kamille beruhigt Magen und Haut."),
    StoredArticle("p2", "PLANT", "EN", "Chamomile", "Chamomile soothes the stomach and the skin."),
    StoredArticle("l1", "LAB_VALUES", "DE", "Blutzucker", "Der Nüchternwert liegt unter 100 mg/dl."),
    StoredArticle("l2", "LAB_VALUES", "EN", "Blood sugar", "The fasting value is below 100 mg/dl."),
    StoredArticle("g1", "GLOSSARY", "DE", "Antibiotikum", "Ein Arzneimittel gegen Bakterien."),
    StoredArticle("g2", "GLOSSARY", "EN", "Antibiotic", "A medicine against bacteria.")
)
