/*
 * Fills a page's view group with views for one page of the current issue. It looks the page up by
 * article and page index, applies the page's background color, then builds, styles and adds a view
 * for each widget whose kind is known.
 */
package app.articles2

import android.view.ViewGroup
import app.torvania.support.Logger
import app.widgets.rules.NewViewBuilderFactory as ViewBuilderFactory
import app.widgets.rules.WidgetRulesSelector
import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage.ArticlePageInflater
import javax.inject.Inject

class ArticlePageInflaterImpl @Inject constructor(
    private val issueRepository: ArticleRepository,
    private val viewBuilderFactory: ViewBuilderFactory,
    private val rulesFactory: WidgetRulesSelector
) : ArticlePageInflater {

    private fun logWidget(widget: NorlatorScreenWidget) {
        Logger.warn("Adding  ${widget.kind} to layout for page ${widget.position.articlePosition}/${widget.position.pagePosition}")
    }

    override fun inflateArticlePage(pageFrameLayout: ViewGroup, articleIndex: Int, pageIndex: Int) {
        // Returns early, leaving the layout untouched, when any step of this lookup yields null.
        val page = issueRepository.issue
            ?.findArticleAt(articleIndex)?.pages?.get(pageIndex)
            ?: return

        // -1 marks "no color", so in that case the layout keeps whatever background it already
        // has.
        if (page.backgroundColor != -1) {
            pageFrameLayout.setBackgroundColor(page.backgroundColor)
        }

        page.widgets.forEach { widget ->
            if (widget.kind != WidgetKind.UNKNOWN) {
                logWidget(widget)

                // Widgets are added in list order, and a builder returning null adds nothing. The
                // rules run on each view before it is attached.
                viewBuilderFactory.getViewBuilder(widget).getView(widget, pageFrameLayout)?.let { view ->
                    rulesFactory.norlatorRulesFor(widget).invoke(view, widget)
                    pageFrameLayout.addView(view)
                }
            }
        }
    }

}
