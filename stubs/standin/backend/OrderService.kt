// Stand-in for the order mail api (POST /mail-api/order, JSON): checks a reservation against the pharmacies it knows
// and answers 200 with no body, or 400 with {code, error[], message[]} naming the first rule the request breaks.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale

class OrderService(private val pharmacies: List<Pharmacy>) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        if (request.requestUrl?.encodedPath != "/mail-api/order") return null
        if (request.method != "POST") return MockResponse().setResponseCode(405)
        if (request.requestUrl?.queryParameter("apiKey").isNullOrBlank()) return MockResponse().setResponseCode(401)
        @Suppress("UNCHECKED_CAST")
        val order = runCatching { json.fromJson(request.body.clone().readUtf8()) as Map<String, Any?> }.getOrNull()
            ?: return error("1-1", "body")
        fun text(key: String) = (order[key] as? String).orEmpty()
        fun items(key: String) = (order[key] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        fun amount(item: Map<String, Any?>) = (item["amount"] as? Number)?.toInt() ?: 0
        val type = (order["type"] as? Number)?.toInt()
        val due = if (type == 1) "delivery_date" else "collection_date"
        val required = listOf("name_customer", "phone_customer", "email_customer", "number_pharmacy", "token_phone", "app_name", due) +
            listOf("delivery_address").filter { type == 1 }
        required.firstOrNull { text(it).isBlank() }?.let { return error("1-1", it) }
        if (type != 1 && type != 2) return error("1-1", "type")
        if (runCatching { SimpleDateFormat("dd-MM-yyyy HH:mm zzz", Locale.GERMAN).parse(text(due)) }.isFailure) return error("1-25", due)
        if (text("phone_customer").count(Char::isDigit) < 6) return error("1-13", "phone_customer")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(text("email_customer"))) return error("1-24", "email_customer")
        if (pharmacies.none { it.customerNumber == text("number_pharmacy") && "preorder" in it.features }) return error("2-1", "number_pharmacy")
        val positions = items("positions")
        val freetexts = items("freetexts")
        val photos = items("photos")
        if (positions.isEmpty() && freetexts.isEmpty() && photos.isEmpty()) return error("1-1", "positions")
        if (positions.any { !Regex("\\d{8}").matches(it["pzn_number"] as? String ?: "") || amount(it) < 1 } ||
            freetexts.any { (it["text_content"] as? String).isNullOrBlank() || amount(it) < 1 }
        ) return error("1-11", "positions")
        if (photos.any { (it["type"] as? Number)?.toInt() !in setOf(1, 2) || amount(it) < 1 }) return error("1-11", "photos")
        if (photos.any { runCatching { Base64.getMimeDecoder().decode(it["content"] as String) }.getOrNull()?.isNotEmpty() != true }) {
            return error("4-1", "photos")
        }
        return MockResponse().setResponseCode(200)
    }

    private fun error(message: String, field: String) = MockResponse().setResponseCode(400)
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(mapOf("code" to 2, "error" to listOf("invalid $field"), "message" to listOf(message))))
}
