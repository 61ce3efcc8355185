// Stand-in for the data api v4 digital magazines (GET digitalMagazines, GET digitalMagazines/{issueId} with an optional
// byteOffset header): the list of the issues it holds, and an issue's archive (manifest.json, each article's article.json
// and its pages) built from the issue, from the requested byte on.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import java.io.ByteArrayOutputStream

class DigitalMagazines(private val issues: List<Issue> = ISSUES) : (RecordedRequest) -> MockResponse? {

    /** An issue: its id, when it was last changed and its articles (title to the texts of its pages). */
    class Issue(val issueId: String, val lastModifiedAt: String, val articles: List<Pair<String, List<String>>>)

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.pathSegments ?: return null
        if (path.size !in 3..4 || path.take(3) != listOf("avo", "v4", "digitalMagazines")) return null
        if (path.size == 3) {
            val results = issues.sortedByDescending { it.lastModifiedAt }.map { mapOf("issueId" to it.issueId, "lastModifiedAt" to it.lastModifiedAt) }
            return MockResponse().setHeader("Content-Type", "application/json")
                .setBody(json.toJson(mapOf("total" to results.size, "offset" to 0, "limit" to results.size, "results" to results)))
        }
        val issue = issues.firstOrNull { it.issueId == path[3] } ?: return MockResponse().setResponseCode(404)
        val archive = archiveOf(issue)
        val offset = request.getHeader("byteOffset")?.toIntOrNull() ?: 0
        if (offset !in 0..archive.size) return MockResponse().setResponseCode(416)
        return MockResponse().setHeader("Content-Type", "application/octet-stream")
            .setBody(Buffer().write(archive, offset, archive.size - offset))
    }

    /** The issue as a tar.gz: manifest.json naming the articles, then per article its article.json and one html file per page. */
    private fun archiveOf(issue: Issue): ByteArray {
        val bytes = ByteArrayOutputStream()
        TarArchiveOutputStream(GzipCompressorOutputStream(bytes)).use { tar ->
            fun add(name: String, content: String) {
                val data = content.toByteArray()
                tar.putArchiveEntry(TarArchiveEntry(name).apply { size = data.size.toLong() })
                tar.write(data)
                tar.closeArchiveEntry()
            }
            val ids = issue.articles.indices.map { "article_${it + 1}" }
            add("manifest.json", json.toJson(mapOf("date" to issue.lastModifiedAt.take(10), "articles" to ids)))
            issue.articles.forEachIndexed { i, (title, pages) ->
                add(
                    "${ids[i]}/article.json", json.toJson(mapOf("title" to title, "guid" to "${issue.issueId}-${ids[i]}", "pages" to pages.indices.map {
                        mapOf("widgets" to listOf(mapOf("kind" to "htmlPage", "path" to "page${it + 1}.html", "frame" to "{{0, 0}, {1024, 768}}")))
                    }))
                )
                pages.forEachIndexed { p, text -> add("${ids[i]}/page${p + 1}.html", "<html><body><h1>$title</h1><p>$text</p></body></html>") }
            }
        }
        return bytes.toByteArray()
    }

    companion object {
        val ISSUES = listOf(
            Issue(
                "2026-11a_-_C101-Norlator-11-26", "2026-11-02T09:00:00Z",
                listOf("Gut durch den Winter" to listOf("Zink und Vitamin C stärken die Abwehr.", "Viel trinken hilft."), "Reiseapotheke" to listOf("Was ins Gepäck gehört."))
            ),
            Issue("2026-10a_-_C100-Norlator-10-26", "2026-10-01T09:00:00Z", listOf("Herbstzeit" to listOf("Bewegung an der frischen Luft.")))
        )
    }
}
