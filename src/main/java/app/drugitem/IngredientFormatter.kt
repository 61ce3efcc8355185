/*
 * Formats an ingredient as plain display text; the default sanitizer parses the string as HTML and
 * keeps only its text.
 */
package app.drugitem

import android.text.Html
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedIngredient
import javax.inject.Inject

class IngredientFormatter(
    private val sanitizer: (String) -> String
) : (ExtendedIngredient) -> String {

    @Inject
    constructor() : this(HtmlStripper)

    override fun invoke(e: ExtendedIngredient) =
        when {
            // Name "A" with amount "1 g" gives "A (1 g)"; without a name the result is empty
            // regardless of amount.
            e.hasName && e.hasAmount -> sanitizer("${e.name} (${e.amount})")
            e.hasName && !e.hasAmount -> sanitizer(e.name ?: "")
            else -> ""
        }

    object HtmlStripper : (String) -> String {

        @Suppress("DEPRECATION")
        override fun invoke(it: String) = Html.fromHtml(it).toString()
    }
}
