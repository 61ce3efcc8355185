/*
 * Callback that filters the fragment's teaser list by a search phrase; requireView throws if the
 * fragment has no view.
 */
package app.knowledge

import norlator.mobile.wub.de.apothekeelixier.ui.knowledge.TeaserListLayout
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class SearchTextLambda(private val fragment: KnowledgeFragment) : (CharSequence) -> Unit {

    override fun invoke(value: CharSequence) {
        fragment.requireView().findViewById<TeaserListLayout>(ViewIds.uiTeaserList).filterItems(value)
    }
}
