/*
 * Builds an in-memory Issue from JSON files on disk. parseManifest decodes the manifest, records
 * the manifest's folder on it and stores it as the current issue. parseArticle then decodes one
 * article file and adds it to that issue, so parseManifest must run first: with no issue set,
 * parseArticle does nothing. Each page and widget gets its article index and page index, and its
 * asset paths are resolved against the article folder through WidgetPathRewriter.
 */
package app.json

import app.torvania.support.Logger
import app.ui.helpers.resolvePath
import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueCreator
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.ArticlePage
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject

@ApplicationScope
class ArticleIssueCreator @Inject constructor(
    private val manifestAdapter: JsonAdapter<Issue>,
    private val articlesAdapter: JsonAdapter<Article>
) :
    IssueCreator<Issue> {

    /**
     * The getter and setter lock on this creator, so another thread always reads the latest
     * assigned issue; parseArticle reads it once and keeps working on that object.
     */
    override var issue: Issue? = null
        set(value) {
            synchronized(this) {
                field = value
            }
        }
        get() = synchronized(this) { field }

    @Throws(IOException::class)
    override fun parseArticle(articleJsonPath: String) {
        issue?.let { issue ->
            val file = File(articleJsonPath)
            val fileInputStream = FileInputStream(file)

            // The article id is the name of the folder holding the JSON file, e.g.
            // ".../a12/article.json" gives "a12". Its position in articleIdList becomes
            // articleIndex, and ids that are not listed are skipped.
            val articleDir = File(articleJsonPath).parentFile!!
            val articleId = articleDir.name
            val index = issue.articleIdList.indexOf(articleId)
            if (index < 0) {
                return@let
            }
            val articleDirPath = articleDir.absolutePath

            val article = fileInputStream.bufferedReader().use { it.readText() }
                .let { articlesAdapter.fromJson(it) }
                ?.copy(
                    directoryPath = articleDirPath,
                    articleIndex = index
                )

            article?.let {
                val rewriteFunction = WidgetPathRewriter(articleDirPath)
                // Example: in article 2, page 0 gets NorlatorPosition(2, 0), and every widget on
                // that page gets that same position.
                val pages = it.pages.mapIndexed { pageIndex, page ->
                    val pos = NorlatorPosition(index, pageIndex)
                    val thumbnailPath = page.thumbnail.resolvePath(articleDirPath)
                    val widgetList = page.widgets.map { rewriteFunction.invoke(it, pos) }
                    page.copy(
                        widgets = widgetList,
                        thumbnail = thumbnailPath,
                        directoryPath = articleDirPath,
                        articleIndex = index,
                        pageIndex = pageIndex
                    )
                }
                issue.addArticle(
                    article.copy(pages = pages)
                )
                Logger.warn("Article parsed ${article.title}")
            }
        }
    }

    @Throws(IOException::class)
    override fun parseManifest(manifestPath: String) {
        val file = File(manifestPath)

        // The assignment happens even when decoding yields null, which clears any issue parsed
        // earlier.
        issue = manifestAdapter.fromJson(file.readText())?.also { nextIssue ->
            val manifestDir = file.parent!!
            nextIssue.directoryPath = manifestDir

            Logger.warn("Article manifest parsed. Article count  = ${nextIssue.articleIdList.size}")
        }
    }
}
