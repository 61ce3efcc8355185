/*
 * Binds an HTML page widget to a WebView by loading the widget's local file at once and then
 * reacting to a visibility stream. For widgets marked to reload on every show, each emitted true
 * reloads the file and each false swaps in a blank page. Views that are not WebViews and models of
 * other widget types are ignored.
 */
package app.widget.screen

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorHtmlPageWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.ui.helpers.LoggingErrorConsumer
import javax.inject.Inject

class HtmlPageWidgetRules @Inject constructor(
    isWidgetVisibleOnCurrentPage: VisibilityWithDestroy
) : NorlatorScreenWidgetRules {

    private val isWidgetVisibleOnPage = isWidgetVisibleOnCurrentPage

    @SuppressLint("CheckResult")
    override fun invoke(view: View, model: NorlatorScreenWidget) {
        // Besides filtering, this guard smart-casts both parameters, so loadUrl and model.path
        // below need no explicit casts.
        if (view !is WebView || model !is NorlatorHtmlPageWidget) return

        val url = "file://${model.path}"
        view.loadUrl(url)

        // The function reference is invoked right away with model, view and url, so subscribe
        // receives the returned (Boolean) -> Unit lambda; stream errors go to
        // LoggingErrorConsumer.
        isWidgetVisibleOnPage(model)
            .subscribe(this::loadBlankOrOriginalHtmlPage.invoke(model, view, url), LoggingErrorConsumer())
    }

    private fun loadBlankOrOriginalHtmlPage(
        model: NorlatorHtmlPageWidget,
        view: WebView,
        url: String
    ): (Boolean) -> Unit = { isSamePage ->
        if (model.isReloadOnEveryShow) {
            val targetUrl = if (isSamePage) url else blankUrl
            view.loadUrl(targetUrl)
        }
    }

    companion object {
        private const val BLANK_URL = "about:blank"

        val blankUrl
            get() = BLANK_URL
    }
}
