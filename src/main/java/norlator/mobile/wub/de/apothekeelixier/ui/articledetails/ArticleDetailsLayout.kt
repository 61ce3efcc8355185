/*
 * Builds a scrolling view of one article inside a loading layout. Setting currentArticle clears
 * the old content, scrolls to the top, then appends a header chapter, one chapter per article
 * chapter, an optional author line, cross-link rows and media credits to articleLayout. Chapter
 * bodies are HTML loaded into WebViews. Once built, every TextView's base pixel size is saved in a
 * tag, so the big-font switch can add a fixed amount or restore it, while WebViews get a text
 * zoom. currentArticleClass must be set before currentArticle, and cross-link clicks go to
 * onCrossLinkSelected.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.articledetails

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.toBase64

import article.search.TeaserItemId

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.CrossLink
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.CreditedImage
import norlator.mobile.wub.de.apothekeelixier.ui.commons.getChildViews
import norlator.mobile.wub.de.apothekeelixier.ui.commons.spToPx
import norlator.mobile.wub.de.apothekeelixier.ui.webview.NightModeAwareWebView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout

import kotlin.text.Charsets

class ArticleDetailsLayout: FrameLayout {
  private lateinit var rootView: LoadingLayout
  private lateinit var articleLayout: LinearLayout
  private lateinit var scrollView: ScrollView
  /**
   * The setter resizes the views already shown; populate applies the flag again so each new
   * article matches it.
   */
  var useBigFont = false
    set(value) {
      field = value
      applyFontSize(value)
    }
  constructor(context: Context) : super(context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initViews()
  }

  /**
   * Read by populate, so it has to be set before currentArticle; glossary articles get no author
   * line.
   */
  lateinit var currentArticleClass: ArticleTypes
  /**
   * Every assignment rebuilds the whole view, even when the same article is assigned again.
   */
  var currentArticle: Article = Article.NONE
    set(value) {
      field = value
      showArticle(value)
    }
  var onCrossLinkSelected: (TeaserItemId) -> Unit = defaultCrossLinkHandler

  private fun showArticle(articleDetails: Article) {
    // The loading state stays on while the views are cleared and rebuilt, and populate turns it
    // off at the end.
    rootView.setLoadingVisible(true)
    articleLayout.removeAllViewsInLayout()
    scrollView.fullScroll(ScrollView.FOCUS_UP)
    populate(articleDetails)
  }

  private fun populate(articleDetails: Article) {
    addArticleHeader(articleDetails)
    for (chapter in articleDetails.chapters) {
      // An empty lead text keeps the chapter's lead view in its inflated state, because addChapter
      // only shows it for non-blank text.
      addChapter(chapter.title, chapter.content, "")
    }
    if (currentArticleClass != ArticleTypes.GLOSSARY) {
      addAuthor(articleDetails.author)
    }
    addCrossLinks(articleDetails.crossLinks)
    addMediaCredits(articleDetails.image)
    rootView.setLoadingVisible(false)
    // Sizes are stored before applyFontSize runs, so the tags hold the base sizes. Storing them
    // after a big-font pass would save enlarged sizes, and each later switch would grow the text
    // further.
    storeAllTextSizes(rootView)
    applyFontSize(useBigFont)
  }

  private fun addArticleHeader(articleDetails: Article) {
    addChapter(articleDetails.title, articleDetails.content, articleDetails.leadText)
  }

  /**
   * attachToRoot is false, so root only supplies layout params and the caller adds the view
   * itself.
   */
  private fun inflateLayout(@LayoutRes layoutId: Int, root: ViewGroup = this): ViewGroup {
    return LayoutInflater.from(context).inflate(layoutId, root, false) as ViewGroup
  }

  private fun addChapter(chapterTitle: String, chapterContent: String, leadText: String) {
    val chapterLayout = inflateLayout(R.layout.article_details_chapter)
    val chapterTitleView: TextView = chapterLayout.findViewById(R.id.chapter_title)
    val chapterLeadTextView: TextView = chapterLayout.findViewById(R.id.chapter_lead_text)
    chapterTitleView.text = chapterTitle
    if (leadText.isNotBlank()) {
      chapterLeadTextView.visibility = View.VISIBLE
      chapterLeadTextView.text = leadText
    }
    loadWebContent(chapterLayout.findViewById<WebView>(R.id.articleWebView), chapterContent)
    articleLayout.addView(chapterLayout)
  }

  private fun createWrapContentParams() = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

  /**
   * A null author adds nothing.
   */
  private fun addAuthor(author: String?) {
    if (author != null) {
      val paddingInPx = resources.getDimension(R.dimen.article_author_padding).toInt()
      articleLayout.addView(TextView(context).apply {
        layoutParams = createWrapContentParams()
        setTextColor(ContextCompat.getColor(this@ArticleDetailsLayout.context, R.color.text_secondary))
        setTypeface(null, Typeface.ITALIC)
        setPadding(0, paddingInPx, 0, paddingInPx)
        text = author
      })
    }
  }

  private fun loadWebContent(articleWebView: WebView, webContent: String) {
    // The WebView background is transparent so the chapter layout shows through behind the HTML.
    articleWebView.setBackgroundColor(articleWebView.context.resources.getColor(android.R.color.transparent))
    // Base64 with UTF-8 lets loadData take HTML containing characters such as '#', '%' or
    // non-ASCII text without escaping them.
    articleWebView.loadData(webContent.toBase64(Charsets.UTF_8), "text/html; charset=UTF-8", "base64")
  }

  private fun addCrossLinks(crossLinks: List<CrossLink>) {
    if (crossLinks.isNotEmpty()) {
      val linksLayoutRoot = inflateLayout(R.layout.article_details_crosslinks)
      val linksLayout: LinearLayout = linksLayoutRoot.findViewById(R.id.crosslinks_list)
      crossLinks.forEach { crossLink ->
        val crossLinkItem = inflateLayout(R.layout.article_details_crosslink_item, linksLayoutRoot)
        crossLinkItem.findViewById<TextView>(R.id.crosslink_title).text = crossLink.title
        linksLayout.addView(crossLinkItem)
        crossLinkItem
                .setOnClickListener {
                  // ArticleTypes.valueOf throws IllegalArgumentException when the type string
                  // names no constant, and this happens at click time.
                  onCrossLinkSelected(TeaserItemId(crossLink.id, ArticleTypes.valueOf(crossLink.type)))
                }
      }
      articleLayout.addView(linksLayoutRoot)
    }
  }

  private fun addMediaCredits(articleImage: CreditedImage) {
    if (articleImage != CreditedImage.NONE) {
      // Null credits become an empty list. joinToString uses ", ", so ["A", "B"] gives "A, B" and
      // an empty list gives "", which skips the block.
      val credits = articleImage.credits.orEmpty().joinToString()
      if (credits.isNotBlank()) {
        val mediaCreditsLayoutRoot = inflateLayout(R.layout.article_details_mediacredits)
        mediaCreditsLayoutRoot.addView(TextView(context).apply {
          layoutParams = createWrapContentParams()
          setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary))
          text = credits
        })
        articleLayout.addView(mediaCreditsLayoutRoot)
      }
    }
  }

  fun initViews() {
    // Every constructor calls this, so the lateinit views exist before any property setter reads
    // them.
    rootView = inflateLayout(R.layout.article_details) as LoadingLayout
    articleLayout = rootView.findViewById(R.id.main_article_layout)
    scrollView = rootView.findViewById(R.id.article_details_scroll)
    addView(rootView)
  }

  private fun applyFontSize(useBigFontSize: Boolean) {
    applyTextSize(rootView, useBigFontSize)
  }

  private fun applyTextSize(viewGroup: ViewGroup, useBigFontSize: Boolean) {
    // This animates the size change. It also runs on each recursive call for nested groups.
    TransitionManager.beginDelayedTransition(this)
    viewGroup.getChildViews().forEach { child ->
      when (child) {
        is TextView -> {
          // Each size starts from the stored base, never from the current size. For example, a
          // stored 42px with 6sp converting to 18px gives 60px when big, and 42px again when
          // switched off.
          val textSizeIncreasePoints = 6
          val bigFontSizeIncrease = context.spToPx(textSizeIncreasePoints)
          val bigFontSize = child.articleTextViewSize + bigFontSizeIncrease
          val textSize = if (useBigFontSize) bigFontSize else child.articleTextViewSize
          child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        is ViewGroup -> {
          applyTextSize(child, useBigFontSize)
        }
      }
    }
    // WebViews are found only in direct children of articleLayout that contain a webViewContainer.
    // This step runs again on every recursive call.
    val articleLayoutViews =  articleLayout.getChildViews()
    val containedWebViews = articleLayoutViews
      .filter { it.findViewById<LinearLayout>(ViewIds.webViewContainer) != null }
      .map {
        it.findViewById<LinearLayout>(ViewIds.webViewContainer).findViewById<NightModeAwareWebView>(ViewIds.webView)
      }
    // Big font zooms WebView text to 140 percent, and normal font to 100 percent.
    val scaleValue = if(useBigFontSize) 140 else 100
    containedWebViews.forEach { it.settings.textZoom = scaleValue }
  }

  /**
   * Puts back the no-op handler, so later cross-link clicks do nothing.
   */
  fun resetOnCrossLinkSelected() {
    onCrossLinkSelected = defaultCrossLinkHandler
  }

  companion object {
    private val defaultCrossLinkHandler: (TeaserItemId) -> Unit = {}

    // Keeps each TextView's original size in a view tag, so the big font can be switched on and off
    private fun storeAllTextSizes(viewGroup: ViewGroup): Unit = viewGroup.getChildViews().forEach { child -> when (child) {
      is TextView -> child.storeTextSize()
      is ViewGroup -> storeAllTextSizes(child)
    } }

    /**
     * The size is keyed by a resource id, so it does not clash with other tags on the view.
     */
    private fun TextView.storeTextSize() = setTag(R.id.article_details_layout_textview_size, textSize)
    /**
     * getTag returns null for a TextView whose size was never stored, and the cast to Float then
     * throws.
     */
    private val TextView.articleTextViewSize: Float get() = getTag(R.id.article_details_layout_textview_size) as Float
  }
}
