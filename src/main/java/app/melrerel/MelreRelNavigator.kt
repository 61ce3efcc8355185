/*
 * Drives the screen's two containers through the fragment manager: the content container swaps
 * between list and map, and the details container shows one pharmacy at a time. Details are added
 * to the back stack, so hiding them is a back-stack pop, while list and map swaps are not added,
 * so back never steps between them. The showingList and showingMap checks read the current content
 * fragment, so repeated requests for the shown screen do nothing. restartApp hands off to
 * StartActivity with the injected context.
 */
package app.melrerel

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.fragment.transition.FragmentSlideAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity
import javax.inject.Inject
import dalrezo.MelreRelDetailsFragment

@ForActivity
class MelreRelNavigator @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val context: Context
) : MelreRelScreenNavigation {

    private val detailsContainerId: Int = R.id.uiMelreRelDetailsContainer
    private val contentContainerId: Int = R.id.uiMelreRelContentContainer

    private val showingList: Boolean
        get() = fragmentManager.findFragmentById(contentContainerId) is MelreRelListFragment

    private val showingMap: Boolean
        get() = fragmentManager.findFragmentById(contentContainerId) is MelreRelMapFragment

    override fun displayPharmacy(pharmacy: PharmacySearch) {
        // Pops any open details first, so the back stack never holds two details entries and a
        // single back press closes the new one.
        hideDalreZo()
        val detailFragment = MelreRelDetailsFragment.newInstance(pharmacy)
        TransformingFragmentReplacer(fragmentManager, detailFragment, detailsContainerId, addToBackstack = true)
            .show(SlideUpAnimations)
    }

    /**
     * Counts only a details fragment that is still added, so a fragment found in the container
     * after removal is not treated as shown.
     */
    override val displaysDalreZo: Boolean
        get() {
            val fragment = fragmentManager.findFragmentById(detailsContainerId)
            return fragment is MelreRelDetailsFragment && fragment.isAdded()
        }

    override fun hideDalreZo(): Boolean {
        return if (displaysDalreZo) {
            // Returns whether the pop removed anything; when no details are shown, nothing is
            // popped and the result is false.
            fragmentManager.popBackStackImmediate()
        } else {
            false
        }
    }

    override fun restartApp() {
        StartActivity.start(context)
    }

    override fun showList() {
        // Returning early avoids replacing the list with a fresh instance and replaying the slide
        // animation.
        if (showingList) {
            return
        }
        // Not added to the back stack, so switching views does not pile up entries that back would
        // unwind.
        TransformingFragmentReplacer(fragmentManager, MelreRelListFragment(), contentContainerId, addToBackstack = false)
            .show(FragmentSlideAnimations)
    }

    override fun showMap() {
        if (showingMap) {
            return
        }
        TransformingFragmentReplacer(fragmentManager, MelreRelMapFragment.create(), contentContainerId, addToBackstack = false)
            .show(FragmentSlideAnimations)
    }
}
