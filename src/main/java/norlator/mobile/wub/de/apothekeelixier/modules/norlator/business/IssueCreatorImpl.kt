/*
 * Builds an in-memory Issue from downloaded files. parseManifest reads the manifest with Moshi and
 * replaces the held issue. Each later parseArticle call reads one article JSON with Gson and adds
 * it to that issue. parseArticle does nothing until a manifest has produced an issue.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import com.squareup.moshi.JsonAdapter

import app.torvania.support.Logger

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticlePage
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import javax.inject.Inject

@ApplicationScope
class IssueCreatorImpl @Inject constructor(private val jsonAdapter: JsonAdapter<Issue>,
                                           private val articlePageDeserializer: ArticlePageDeserializer) : IssueCreator<Issue> {

    private var loadedIssue: Issue? = null

    // Outside access is synchronized; parsing works on the field directly
    override var issue: Issue?
        get() = synchronized(this) { loadedIssue }
        set(value) {
            synchronized(this) { loadedIssue = value }
        }

    @Throws(IOException::class)
    override fun parseArticle(articleJsonPath: String) {
        // The backing field is read here without the lock the public property uses.
        val currentIssue = loadedIssue
        if (currentIssue != null) {
            val articleJsonInputStream = FileInputStream(File(articleJsonPath))
            val articleContent = org.apache.commons.io.IOUtils.toString(articleJsonInputStream, "UTF-8")
            val parentDir = File(articleJsonPath).getParent()!!

            val gsonBuilder = com.google.gson.GsonBuilder()
            // The index is the issue's articleCount before this article is added. For example, the
            // first article parsed after a manifest gets whatever count the fresh issue reports.
            val articleIndex = currentIssue.articleCount
            // The injected deserializer carries per-article state. It is configured here before
            // parsing and its page position is reset afterwards, so two parses must not overlap.
            articlePageDeserializer.setArticlePosition(articleIndex)
            // The directory is passed with a trailing slash. For example,
            // /data/article_3/article.json yields /data/article_3/.
            articlePageDeserializer.setArticleDir(parentDir + "/")
            gsonBuilder.registerTypeAdapter(ArticlePage::class.java, articlePageDeserializer)
            val article = gsonBuilder.setPrettyPrinting()
                    .create()
                    .fromJson(articleContent, Article::class.java)

            article.directoryPath = parentDir
            article.articleIndex = articleIndex
            articlePageDeserializer.resetPagePosition()
            currentIssue.addArticle(article)
            Logger.warn("Article parsed " + article.title!!)
        }
    }

    @Throws(IOException::class)
    override fun parseManifest(manifestPath: String) {
        val manifestFile = File(manifestPath)
        // If Moshi returns null, the held issue becomes null, and later parseArticle calls are
        // silently skipped.
        loadedIssue = jsonAdapter.fromJson(manifestFile.readText())
                ?.apply { directoryPath = manifestFile.getParent()!! }
        Logger.warn("Article manifest parsed. " + "Article count  = " + issue?.articleIdList?.size)
    }
}
