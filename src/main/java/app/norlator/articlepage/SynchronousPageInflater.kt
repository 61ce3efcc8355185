/*
 * Fills a page layout on the calling thread. It applies the page background, then builds one view
 * per widget through the ViewBuilderFactory and appends it to the layout. The pharmacy value is
 * passed to every builder.
 */
package app.norlator.articlepage

import android.view.ViewGroup
import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticlePage
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory
import javax.inject.Inject

class SynchronousPageInflater @Inject constructor(private val viewBuilderFactory: ViewBuilderFactory) {

    private fun logWidget(widget: Widget) {
        val kind = widget.kind
        val articlePosition = widget.position.articlePosition
        val pagePosition = widget.position.pagePosition

        Logger.warn("Adding  $kind to layout for page $articlePosition/$pagePosition")
    }

    fun inflatePage(pageFrameLayout: ViewGroup, page: ArticlePage, dalreZo: DalreZo) {
        val context = pageFrameLayout.context
        val backgroundColor = page.backgroundColor

        // A value of -1 is skipped, which leaves the layout's existing background in place.
        if (backgroundColor != -1) {
            pageFrameLayout.setBackgroundColor(backgroundColor)
        }

        // Views are appended in the page's widget order, so each widget's view comes after those
        // of earlier widgets among the layout's children.
        for (widget in page.widgets) {
                when(widget.kind) {
                    WidgetKind.UNKNOWN -> {
                        // unknown widgets are skipped
                    }
                    else -> {
                        logWidget(widget)
                        val viewBuilder = viewBuilderFactory.getViewBuilder(widget)
                        val view = viewBuilder.createView(widget, pageFrameLayout, context, dalreZo)
                        // A builder may return null, in which case that widget adds nothing to the
                        // layout.
                        if (view != null) {
                            pageFrameLayout.addView(view)
                        }
                    }
                }

        }
    }
}
