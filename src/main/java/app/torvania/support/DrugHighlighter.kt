/*
 * Sets a text appearance span on every literal occurrence of a drug name. Calls chain, and each
 * call searches the original src.
 */
package app.torvania.support

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes

class DrugHighlighter(private val src: String, private val ctx: Context) {
    val spannable = SpannableString(src)

    fun highlightDrug(drug: String, @StyleRes textApperance: Int) : DrugHighlighter {
        with(Regex(Regex.escape(drug))) {
            for (result in findAll(src))
                // Each match needs a new span, because setting the same span object again moves
                // it. last + 1 makes the end exclusive.
                with(result.range) { spannable.setSpan(TextAppearanceSpan(ctx, textApperance),
                                                       first,
                                                       last + 1,
                                                       Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        }

        return this
    }
}
