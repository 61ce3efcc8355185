// Stand-in for the data api v4 home screen layout (GET and HEAD pharmacies/{customerNumber}/layout): a zip with the
// homescreen.json it builds from the layout it holds for that customer number, and its Layout-Version and Layout-Last-Modified.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class HomeScreenLayouts(private val layouts: Map<String, Layout> = LAYOUTS) : (RecordedRequest) -> MockResponse? {

    /** A layout: its version, when it was changed, the pharmacy colour and the phone's widgets (name to value, as in the file). */
    class Layout(val version: String, val lastModified: String, val color: String, val widgets: List<Map<String, Any>>)

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.pathSegments ?: return null
        if (path.size != 5 || path.take(3) != listOf("avo", "v4", "pharmacies") || path[4] != "layout") return null
        val layout = layouts[path[3]] ?: return MockResponse().setResponseCode(404)
        val response = MockResponse().setHeader("Layout-Version", layout.version).setHeader("Layout-Last-Modified", layout.lastModified)
        if (request.method == "HEAD") return response
        val file = mapOf(
            "customerNumber" to path[3],
            "layoutZipVersion" to layout.version,
            "pharmacyColor" to layout.color,
            "smartphoneLayout" to mapOf("widgets" to layout.widgets),
            "tabletLayout" to mapOf("widgets" to layout.widgets)
        )
        val zip = Buffer()
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("homescreen.json"))
            it.write(json.toJson(file).toByteArray())
        }
        return response.setHeader("Content-Type", "application/zip").setBody(zip)
    }

    companion object {
        private fun text(kind: String, frame: String) = mapOf(
            "kind" to kind, "frame" to frame, "headingColor" to "(0,0,0,1)", "bodyColor" to "(0,0,0,1)",
            "headingFontAndroid" to "Roboto Bold", "headingFontAndroidSize" to 18, "bodyFontAndroidSize" to 14
        )

        private fun button(kind: String, frame: String, image: String) =
            mapOf("kind" to kind, "frame" to frame, "highlightColor" to "(0,0,0,0.2)", "backgroundImage" to image)

        /** The universal app asks for the layout of its own customer number. */
        val LAYOUTS = mapOf(
            "90000001" to Layout(
                "2.0.1", "2026-03-02T09:00:00Z", "(21,101,192,1)",
                listOf(
                    text("infoWidget", "{{10, 10}, {300, 90}}"),
                    text("openingHours", "{{10, 110}, {300, 130}}"),
                    text("emergencyService", "{{10, 250}, {300, 90}}"),
                    button("medicationButton", "{{10, 350}, {95, 95}}", "medication.png"),
                    button("preorderButton", "{{113, 350}, {95, 95}}", "preorder.png"),
                    button("specialOffersButton", "{{215, 350}, {95, 95}}", "offers.png"),
                    button("interactioncheckButton", "{{10, 455}, {95, 95}}", "interactions.png"),
                    button("requestCallbackButton", "{{113, 455}, {95, 95}}", "callback.png"),
                    button("mapAndDirectionsButton", "{{215, 455}, {95, 95}}", "directions.png"),
                    mapOf("kind" to "containerWidget", "news" to "true", "offers" to "true")
                )
            )
        )
    }
}
