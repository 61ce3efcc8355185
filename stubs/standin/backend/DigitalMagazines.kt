// Stand-in for the data api v4 digital magazines (GET digitalMagazines, GET digitalMagazines/{issueId} with an optional
// byteOffset header, GET digitalMagazines/{issueId}/preview): the list of the issues it holds, an issue's cover picture and its archive (manifest.json, each article's article.json
// and its pages, the widgets of its first page and their files) built from the issue, from the requested byte on.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class DigitalMagazines(private val issues: List<Issue> = ISSUES) : (RecordedRequest) -> MockResponse? {

    /** An issue: its id, when it was last changed, its articles (title to the texts of its pages) and the widgets of its first page. */
    class Issue(val issueId: String, val lastModifiedAt: String, val articles: List<Pair<String, List<String>>>, val widgets: List<Map<String, Any>> = emptyList())

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.pathSegments ?: return null
        if (path.take(3) != listOf("avo", "v4", "digitalMagazines") || path.drop(4) !in listOf(emptyList(), listOf("preview"))) return null
        if (path.size == 3) {
            val results = issues.sortedByDescending { it.lastModifiedAt }.map { mapOf("issueId" to it.issueId, "lastModifiedAt" to it.lastModifiedAt) }
            return MockResponse().setHeader("Content-Type", "application/json")
                .setBody(json.toJson(mapOf("total" to results.size, "offset" to 0, "limit" to results.size, "results" to results)))
        }
        val issue = issues.firstOrNull { it.issueId == path[3] } ?: return MockResponse().setResponseCode(404)
        if (path.size == 5) return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(100 * issue.articles.size)))
        val archive = archiveOf(issue)
        val offset = request.getHeader("byteOffset")?.toIntOrNull() ?: 0
        if (offset !in 0..archive.size) return MockResponse().setResponseCode(416)
        return MockResponse().setHeader("Content-Type", "application/octet-stream")
            .setBody(Buffer().write(archive, offset, archive.size - offset))
    }

    /** A black picture [width] pixels wide and 30 high, as png. */
    private fun png(width: Int) = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** The issue as a tar.gz: manifest.json naming the articles, then per article its article.json and one html file per page;
     *  the first article also holds the files its first page's widgets name (png files as images of the width in their name). */
    private fun archiveOf(issue: Issue): ByteArray {
        val bytes = ByteArrayOutputStream()
        TarArchiveOutputStream(GzipCompressorOutputStream(bytes)).use { tar ->
            fun add(name: String, data: ByteArray) {
                tar.putArchiveEntry(TarArchiveEntry(name).apply { size = data.size.toLong() })
                tar.write(data)
                tar.closeArchiveEntry()
            }
            val ids = issue.articles.indices.map { "article_${it + 1}" }
            fun add(name: String, content: String) = add(name, content.toByteArray())
            add("manifest.json", json.toJson(mapOf("date" to issue.lastModifiedAt.take(10), "articles" to ids)))
            issue.articles.forEachIndexed { i, (title, pages) ->
                add(
                    "${ids[i]}/article.json", json.toJson(mapOf("title" to title, "guid" to "${issue.issueId}-${ids[i]}", "pages" to pages.indices.map {
                        mapOf("widgets" to listOf(mapOf("kind" to "htmlPage", "path" to "page${it + 1}.html", "frame" to "{{0, 0}, {1024, 768}}")) + if (i + it == 0) issue.widgets else emptyList())
                    }))
                )
                if (i == 0) issue.widgets.filter { it["kind"] != "link" }.flatMap { listOfNotNull(it["path"], it["playButtonImagePath"]) + (it["paths"] as? List<*>).orEmpty() }
                    .forEach { name ->
                        add("${ids[i]}/$name", if ("$name".endsWith(".png")) png("$name".filter(Char::isDigit).toInt()) else "$name".toByteArray())
                    }
                pages.forEachIndexed { p, text -> add("${ids[i]}/page${p + 1}.html", "<html><body><h1>$title</h1><p>$text</p></body></html>") }
            }
        }
        return bytes.toByteArray()
    }

    companion object {
        val ISSUES = listOf(
            Issue("2026-12a_-_C102-Norlator-12-26", "2026-12-01T09:00:00Z", listOf("Festtage" to listOf("Gut verdaut durch die Feiertage."))),
            Issue(
                "2026-11a_-_C101-Norlator-11-26", "2026-11-02T09:00:00Z",
                listOf("Gut durch den Winter" to listOf("Zink und Vitamin C stärken die Abwehr.", "Viel trinken hilft."), "Reiseapotheke" to listOf("Was ins Gepäck gehört."))
            ),
            Issue(
                "2026-10a_-_C100-Norlator-10-26", "2026-10-01T09:00:00Z", listOf("Herbstzeit" to listOf("Bewegung an der frischen Luft.")), listOf(
                    mapOf("kind" to "image", "path" to "media/leaf40.png", "frame" to "{{20, 20}, {40, 30}}"),
                    mapOf("kind" to "imageGallery", "paths" to listOf("media/forest40.png", "media/field60.png"), "frame" to "{{80, 20}, {40, 30}}"),
                    mapOf("kind" to "video", "path" to "media/walk.mp4", "fullscreen" to true, "playButtonImagePath" to "media/play30.png", "frame" to "{{140, 20}, {30, 30}}"),
                    mapOf("kind" to "audioPlayer", "path" to "media/birds.mp3", "frame" to "{{200, 20}, {30, 30}}"),
                    mapOf("kind" to "popover", "path" to "media/map80.png", "popoverFrame" to "{{100, 100}, {80, 30}}", "frame" to "{{260, 20}, {30, 30}}"),
                    mapOf("kind" to "link", "path" to "https://www.wanderwege.example/herbst", "frame" to "{{320, 20}, {30, 30}}"),
                    mapOf("kind" to "animation", "path" to "media/clouds50.png", "animationTime" to 4, "mode" to "looping", "direction" to "left-right", "frame" to "{{380, 20}, {40, 30}}")
                )
            ),
            Issue("2026-09a_-_C099-Norlator-09-26", "2026-09-01T09:00:00Z", listOf("Schulstart" to listOf("Fit in den Herbst."))),
            Issue("2026-08a_-_C098-Norlator-08-26", "2026-08-01T09:00:00Z", listOf("Sommer" to listOf("Sonnenschutz nicht vergessen.")))
        )
    }
}
