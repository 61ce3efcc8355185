/*
 * Exposes a settable callback that decides, per WebView and URL, whether loading is overridden.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.webview

import android.webkit.WebView

interface WebViewWithUrlOverride {

    var overrideUrlLoading: (view: WebView, url: String) -> Boolean
}
