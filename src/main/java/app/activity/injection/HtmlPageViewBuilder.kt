/*
 * Builds a transparent NoInteractionWebView that loads a local HTML file for an HTML page widget,
 * sized and placed from the widget frame. getView prepares the file URL and the pixel size, then
 * createWebView configures the view and loads the page. If building with the parent's context
 * throws, the same build is retried with the application context, and interaction is disabled
 * afterwards when the widget asks for it.
 */
package app.activity.injection

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import app.web.applyContentSettings
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorHtmlPageWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NoInteractionWebView
import javax.inject.Inject

@ActivityScope
class HtmlPageViewBuilder
@Inject constructor() : NorlatorViewBuilder<NorlatorHtmlPageWidget> {

    override fun getView(model: NorlatorHtmlPageWidget, parent: ViewGroup): View? {
        val parentContext: Context = parent.context

        val path = "file://" + model.path
        val widthPX = (model.frame.width() * ScreenMetrics.scale).toInt()
        val heightPX = (model.frame.height() * ScreenMetrics.scale).toInt()

        // Any Throwable from the first attempt triggers the retry, not only exceptions; a failure
        // on the second attempt propagates to the caller.
        return try {
            createWebView(parentContext, widthPX, heightPX, model, path)
        } catch (e: Throwable) {
            val context = parentContext.applicationContext
            createWebView(context, widthPX, heightPX, model, path)
        }
            .also { if (model.isDisableUserInteraction) it.disableInteraction() }
    }

    private fun createWebView(context: Context, widthPX: Int, heightPX: Int, model: NorlatorHtmlPageWidget, path: String): NoInteractionWebView {
        return NoInteractionWebView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(widthPX, heightPX)
            webViewClient = WebViewClient()
            settings.applyContentSettings()
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
            setBackgroundColor(Color.TRANSPARENT)
            loadUrl(path)
            tag = webViewTag
            // Returning true for ACTION_MOVE consumes move events before the WebView handles them,
            // so dragging does not scroll the page; taps and other actions return false and still
            // reach it.
            setOnTouchListener { v, event -> isMoveAction(v, event) }
        }
    }

    companion object {
        private var webViewTag = "ELIXIR_WEBVIEW"

        private fun isMoveAction(view: View, event: MotionEvent): Boolean = event.action == MotionEvent.ACTION_MOVE
    }
}
