/*
 * Turns on automatic image loading, JavaScript and file access in WebView settings.
 */
package app.web

import android.annotation.SuppressLint
import android.webkit.WebSettings

@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.applyContentSettings() {
    loadsImagesAutomatically = true
    javaScriptEnabled = true
    allowFileAccess = true
}
