/*
 * Narrows a list of teaser items to those whose title contains a search phrase, ignoring case
 * under the given locale.
 */
package app.knowledge

import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem
import java.util.Locale
import javax.inject.Inject

class TeaserItemSearchFilter @Inject constructor() : (
    CharSequence?,
    List<DisplayableTeaserItem>,
    Locale
) -> List<DisplayableTeaserItem> {
    override fun invoke(
        phrase: CharSequence?,
        currentData: List<DisplayableTeaserItem>,
        loc: Locale
    ): List<DisplayableTeaserItem> {
        // A null or blank phrase, such as "  ", keeps every item.
        if (phrase == null || phrase.isBlank()) {
            return currentData
        }

        return currentData.filter {
            it.title.toLowerCase(loc).contains(phrase.toString().toLowerCase(loc))
        }
    }
}
