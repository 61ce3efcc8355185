/*
 * Turns an HtmlPage model into a positioned, transparent web view that loads a local html file,
 * and keeps it in step with the reader. One subscription to the current article position reloads
 * or blanks the page as it enters or leaves view. A second subscription to widget events, filtered
 * to this model's position, disposes both subscriptions when the widget's view is destroyed.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.HtmlPage
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import app.ui.helpers.addToComposite
import app.ui.helpers.logErrorWithThrowable
import javax.inject.Inject
import app.factory.activity.ArticlePositionTracker
import io.reactivex.disposables.CompositeDisposable
import app.web.applyContentSettings

/**
 * Builds a [NoInteractionWebView] showing the local html file of an [HtmlPage].
 */
@ActivityScope
class HtmlPageViewBuilder @Inject constructor(private val navigationController: ArticlePositionTracker,
                                              private val widgetController: WidgetController)
    : BaseViewBuilder<HtmlPage>() {

    /**
     * Either returns the created web view or throws; null is never returned here.
     */
    override fun createView(model: HtmlPage, parentLayout: ViewGroup, ctx: Context, pharmacy: DalreZo?): View? {

        val viewCompositeDisposable = CompositeDisposable()

        val startURL = "file://" + model.directoryPath + model.path

        // Frame units are scaled to pixels and truncated, so a width of 300 at a scale of 2.0
        // gives 600.
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()

        fun createWebView(ctx: Context): NoInteractionWebView {
            return NoInteractionWebView(ctx).apply {
                layoutParams = RelativeLayout.LayoutParams(width, height)
                webViewClient = WebViewClient()

                val webSettings = settings

                webSettings.applyContentSettings()

                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

                x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
                y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
                setBackgroundColor(Color.TRANSPARENT)

                loadUrl(startURL)

                tag = webViewTag
                // Returning true for ACTION_MOVE swallows drags before the web view sees them, so
                // the content cannot be scrolled; taps and other actions still reach it.
                setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            }
        }
        // Retry with the application context if the web view cannot be created with the given one
        val webView = try {
            // If the retry with the application context also fails, its Throwable propagates to
            // the caller.
            createWebView(ctx)
        } catch (e: Throwable) {
            createWebView(ctx.applicationContext)
        }

        // Marks the view so it refuses scrolling and touch handling altogether.
        if (model.isDisableUserInteraction)
            webView.disableInteraction()

        viewCompositeDisposable addToComposite navigationController.currentPositionObservable
                .subscribe {
                    val samePage = model.isSamePage(it)
                    // When the flag is off, position changes are ignored and the page keeps what
                    // it loaded at creation.
                    if (model.isReloadOnEveryShow) {
                        // Load widget url if in viewport
                        webView.loadUrl(if (samePage) startURL else "about:blank")
                    }
                }


        // Dispose the subscriptions once this widget's view is destroyed
        viewCompositeDisposable addToComposite widgetController.widgetEvents()
                .filter { e -> e.position == model.position }
                .subscribe(
                        {
                            // Any other event type is ignored; disposing the composite also ends
                            // this subscription.
                            if (it.type == WidgetController.WidgetEventType.ON_DESTROY_VIEW) {
                                viewCompositeDisposable.dispose()
                            }
                        },
                        { logErrorWithThrowable(this, "WidgetController error", it) })

        return webView
    }

    /**
     * Assigned as the tag of each web view built here, so the view can be picked out among others.
     */
    companion object {

        /**
         * A webview tag used to identifying this special webview.
         */
        private var webViewTag = "ELIXIR_WEBVIEW"
    }
}
