// Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview library, not served by the registry).
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/** Text view that shows HTML with clickable links and, given an image getter, images. */
open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows [html]; `<img>` sources are resolved by [imageGetter] (none are shown without one). */
    @JvmOverloads
    fun setHtml(html: String, imageGetter: Html.ImageGetter? = null) {
        // No tag handler is passed here, unlike the library, which renders lists and tables
        // itself.
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
        var end = spanned.length
        while (end > 0 && Character.isWhitespace(spanned[end - 1])) end--
        text = spanned.subSequence(0, end)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
