package norlator.mobile.wub.de.apothekeelixier.ui.webview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.helpers.enableForceDark

/**
 * WebView for the app's HTML content: darkens the content while the app is in night mode, and lets
 * its owner intercept the links the user opens ([overrideUrlLoading]; by default the WebView loads them).
 */
class NightModeAwareWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WebView(context, attrs, defStyleAttr), WebViewWithUrlOverride {

    override var overrideUrlLoading: (view: WebView, url: String) -> Boolean = { _, _ -> false }

    init {
        // Only the night bits of uiMode are compared. The check runs once, when the view is built,
        // so switching night mode later does not change an existing view.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) enableForceDark()
        webViewClient = object : WebViewClient() {
            // Both overloads go through overrideUrlLoading. Returning true keeps the WebView from
            // loading the URL; the default false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                overrideUrlLoading(view, request.url.toString())

            // Kept for older platform versions, which call only the String overload.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                overrideUrlLoading(view, url)
        }
    }
}
