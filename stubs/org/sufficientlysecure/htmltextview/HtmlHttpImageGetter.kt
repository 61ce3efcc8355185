// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (html-textview library, not served by the registry).
package org.sufficientlysecure.htmltextview

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Image getter for [HtmlTextView.setHtml] that loads `<img>` sources over HTTP(S) in the background,
 * scales them to the width of [textView] and then lays the text out again.
 */
class HtmlHttpImageGetter(private val textView: TextView) : Html.ImageGetter {

    /** Placeholder that draws the image once it has been loaded. */
    private class UrlDrawable : BitmapDrawable() {
        var image: Drawable? = null

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }
    }

    override fun getDrawable(source: String): Drawable {
        val placeholder = UrlDrawable()
        loader.execute {
            val bitmap = try {
                val connection = URL(source).openConnection() as HttpURLConnection
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            } ?: return@execute
            textView.post {
                val image = BitmapDrawable(textView.resources, bitmap)
                val available = textView.width - textView.paddingLeft - textView.paddingRight
                val scale = if (available > 0 && image.intrinsicWidth > available) available.toFloat() / image.intrinsicWidth else 1f
                image.setBounds(0, 0, (image.intrinsicWidth * scale).toInt(), (image.intrinsicHeight * scale).toInt())
                placeholder.image = image
                placeholder.bounds = image.bounds
                // lay the text out again so that the line with the image gets its height
                textView.text = textView.text
            }
        }
        return placeholder
    }

    private companion object {
        val loader = Executors.newFixedThreadPool(2) { runnable -> Thread(runnable, "HtmlHttpImageGetter").apply { isDaemon = true } }
    }
}
