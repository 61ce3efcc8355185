/*
 * Reads the article id, type and language from the intent, asks ArticleDetailsViewModel to load
 * them, and redraws each time its details LiveData emits. showDetails keeps the latest details in
 * shownDetails for the share action and shows the share item only for articles that may be mailed.
 * Cross links load through the same view model with the language from the intent, so the content
 * changes within this activity.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.articledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.articles.details.ArticleDetails
import app.torvania.support.ContactIntents
import articledetails.ArticleDetailsViewModel
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Shows one article (news, adviser, herb, lab value or glossary entry) in the requested language;
 * cross links open the linked article in place. The menu switches the large font and, for articles
 * that may be mailed, shares the article by e-mail.
 */
class ArticleDetailsActivity : BaseActivity(R.layout.activity_article_details) {

    /**
     * createIntent writes these extra keys and onCreate reads them back.
     */
    companion object {
        private const val EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID"
        private const val EXTRA_ARTICLE_TYPE = "EXTRA_ARTICLE_TYPE"
        private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

        /**
         * The type and language enums travel as Serializable extras and come back through
         * getSerializableExtra.
         */
        @JvmStatic
        fun createIntent(context: Context, articleId: String, type: ArticleTypes, language: ArticleLanguageCodes): Intent =
            Intent(context, ArticleDetailsActivity::class.java)
                .putExtra(EXTRA_ARTICLE_ID, articleId)
                .putExtra(EXTRA_ARTICLE_TYPE, type)
                .putExtra(EXTRA_LANGUAGE, language)

        /**
         * Builds the same intent as createIntent, under another name.
         */
        @JvmStatic
        fun newIntent(context: Context, articleId: String, type: ArticleTypes, language: ArticleLanguageCodes): Intent =
            createIntent(context, articleId, type, language)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ArticleDetailsViewModel

    /**
     * Looked up again on every access instead of being stored in a field.
     */
    private val detailsLayout get() = findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)

    /**
     * Null until the first emission, and while it is null the share action does nothing.
     */
    private var shownDetails: ArticleDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed language extra falls back to DE instead of failing.
        val language = intent.getSerializableExtra(EXTRA_LANGUAGE) as? ArticleLanguageCodes ?: ArticleLanguageCodes.DE

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.article_details)
            setOnMenuItemClickListener { onMenuItem(it) }
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(ArticleDetailsViewModel::class.java)
        // Observing before loadDetails is called is fine, because LiveData delivers the value once
        // it arrives while the activity is started.
        viewModel.details.observe(this) { showDetails(it) }
        // The link supplies only the id and type; the language stays the one read from the intent.
        detailsLayout.onCrossLinkSelected = { viewModel.loadDetails(it.articleId, it.articleType, language) }

        val articleId = intent.getStringExtra(EXTRA_ARTICLE_ID)
        val type = intent.getSerializableExtra(EXTRA_ARTICLE_TYPE) as? ArticleTypes
        // Without an id or type there is nothing to load, so the screen closes even though the
        // toolbar and observer are already set up.
        if (articleId == null || type == null) {
            finish()
            return
        }
        viewModel.loadDetails(articleId, type, language)
    }

    private fun showDetails(details: ArticleDetails) {
        shownDetails = details
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = details.article.title
            // Checked again on every emission, so the share item follows the current article, for
            // example after a cross link.
            menu.findItem(R.id.action_share)?.isVisible = details.article.isEmailable
        }
        detailsLayout.apply {
            currentArticleClass = details.articleClass
            useBigFont = details.useBigFont
            // The article is assigned only when it differs. An emission that changes only the font
            // or class, such as after the font toggle, therefore does not set the same article
            // again.
            if (currentArticle != details.article) currentArticle = details.article
        }
    }

    private fun onMenuItem(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_font_size -> {
            // Nothing in the view changes here; any new font setting has to arrive through details
            // and showDetails.
            viewModel.refreshPreference()
            true
        }
        R.id.action_share -> {
            shownDetails?.article?.let { article ->
                val text = HtmlCompat.fromHtml(article.leadText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                // The recipient is left empty; the title becomes the subject.
                ContactIntents.sendEmail(this, "", article.title, text)
            }
            true
        }
        else -> false
    }

    override fun onDestroy() {
        // Runs only when the activity is closing for good, not on a configuration change; the safe
        // call covers a missing view.
        if (isFinishing) findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)?.resetOnCrossLinkSelected()
        super.onDestroy()
    }
}
