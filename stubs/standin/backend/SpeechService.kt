// Stand-in for the speech recognition service: it "hears" the recorded audio as the text the recording holds
// and answers the words of its vocabulary (the drug list's names) that match it, as the service's XML.
package standin.backend

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SpeechService(val vocabulary: List<String> = DRUGS.map { it.name.substringBefore(' ') }.distinct()) :
    (RecordedRequest) -> MockResponse? {

    override fun invoke(request: RecordedRequest): MockResponse? {
        if (request.method != "POST" || request.requestUrl?.encodedPath != "/Gateway2Speech/Recognize") return null
        val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary")
            ?: return MockResponse().setResponseCode(400)
        val parts = HashMap<String, String>()
        MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                parts[name.orEmpty()] = part.body.readUtf8()
            }
        }
        if (parts["submit"] != "Recog" || parts["File"] == null) return MockResponse().setResponseCode(400)
        val heard = parts["File"]!!.trim()
        val keys = vocabulary.filter { heard.isNotEmpty() && it.startsWith(heard, ignoreCase = true) }
        // nothing recognised: one response of confidence 0, with the words heard
        val responses = keys.ifEmpty { listOf(heard) }.joinToString("") {
            "<response><conf>${if (keys.isEmpty()) 0 else 100 * heard.length / it.length}</conf><type>word</type><key>$it</key></response>"
        }
        return MockResponse().setHeader("Content-Type", "text/xml; charset=UTF-8")
            .setBody("<responses><code>0</code>$responses</responses>")
    }
}
