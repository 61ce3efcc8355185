/*
 * Opens the terms and conditions screen with legal notice text read from app preferences. It is
 * skipped when a fragment tagged with that class name is already present, and onDismissed runs
 * through the dismiss listener registered on the manager.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import androidx.fragment.app.Fragment
import app.ui.helpers.onTargetFragmentViewDestroyed as addFragmentWithDismissListener
import app.ui.helpers.showIn
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import app.torvania.support.AppPreferences
import javax.inject.Inject

class LegalNoticeLauncher @Inject constructor(private val appPreferences: AppPreferences) {

    fun showLegalNotice(targetFragment: Fragment, onDismissed: () -> Unit) {
        // Throws when the target fragment is not attached to a fragment manager.
        val manager = targetFragment.fragmentManager!!
        if (manager.findFragmentByTag(TermsAndConditionsFragment::class.java.name) == null) {
            TermsAndConditionsFragment.newInstance(false, appPreferences.getStringForKey("bpz.legalnotice")).also {
                manager.addFragmentWithDismissListener(it) { onDismissed() }
                it.setTargetFragment(targetFragment, 0)
            }.showIn(manager)
        }
    }
}
