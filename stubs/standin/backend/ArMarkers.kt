// Stand-in for the data api v4 AR markers (GET ar/markers): the magazine pages it holds, each with the video it plays
// and its page images, whose absolute URLs point at this host (GET ar/images/{id}.jpg answers the image's bytes).
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ArMarkers(
    /** The magazine pages: id to (name, video url), their images: id to (height, JPEG bytes), and when they changed. */
    private val pages: Map<String, Pair<String, String>> = emptyMap(),
    private val images: Map<String, Pair<Int, ByteArray>> = emptyMap(),
    private val lastModifiedAt: String = "2026-11-02T08:00:00Z"
) : (RecordedRequest) -> MockResponse? {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments
        if (segments.size == 5 && segments.take(4) == listOf("avo", "v4", "ar", "images")) {
            val image = images[segments[4].removeSuffix(".jpg")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(image.second))
        }
        if (segments != listOf("avo", "v4", "ar", "markers")) return null
        val markers = pages.map { (id, page) ->
            mapOf(
                "id" to id, "name" to page.first, "action" to mapOf("type" to "video", "url" to page.second),
                "images" to images.filterKeys { it.startsWith("$id-") }.map { (imageId, image) ->
                    mapOf("id" to imageId, "url" to url.resolve("images/$imageId.jpg").toString(), "width" to image.first * 3 / 4, "height" to image.first)
                }
            )
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(json.toJson(mapOf("lastModifiedAt" to lastModifiedAt, "markers" to markers)))
    }
}
