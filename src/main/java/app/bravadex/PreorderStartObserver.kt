/*
 * For each questionnaire id it receives, starts the preorder flow through the fragment's
 * PreorderNavigation.
 */
package app.bravadex

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation

internal class PreorderStartObserver(private val fragment: CartContentsFragment) : (Long) -> Unit {

    override fun invoke(questionnaireId: Long) {
        startPreorder(questionnaireId)
    }

    private fun startPreorder(questionnaireId: Long) {
        // The navigation is read from the fragment again on every call.
        val navigation: PreorderNavigation = fragment.navigation
        navigation.start(questionnaireId)
    }
}
