// Stand-in for the data api v4 AR markers (GET ar/markers): the magazine pages it holds, each with the video it plays
// and its page images, whose absolute URLs point at this host (GET ar/images/{id}.jpg answers the image's bytes).
// By default it holds one page of a customer magazine, whose image it draws itself.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import javax.imageio.ImageIO

class ArMarkers(
    /** The magazine pages: id to (name, video url), their images: id to (height, JPEG bytes), and when they changed. */
    private val pages: Map<String, Pair<String, String>> =
        mapOf("umschau-2611-12" to ("Apotheken Umschau 11/2026, Seite 12" to "https://stern-apotheke.example/ar/erkaeltung.mp4")),
    private val images: Map<String, Pair<Int, ByteArray>> = mapOf("umschau-2611-12-240" to (240 to page(240, 12))),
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

    companion object {
        /** A printed page [height] pixels high (3:4): grey blocks on white, placed by [seed], as a JPEG. */
        private fun page(height: Int, seed: Long): ByteArray {
            val image = BufferedImage(height * 3 / 4, height, BufferedImage.TYPE_INT_RGB)
            val random = Random(seed)
            image.createGraphics().apply {
                color = Color.WHITE
                fillRect(0, 0, image.width, height)
                repeat(60) {
                    color = Color(random.nextInt(256).let { it * 0x010101 })
                    fillRect(random.nextInt(image.width), random.nextInt(height), 8 + random.nextInt(height / 6), 8 + random.nextInt(height / 6))
                }
            }
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }
}
