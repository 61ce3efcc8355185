/*
 * Opens a given drugs tab, switching tabs inside the DrugsFragment already shown, or else
 * replacing the container's content with a new DrugsFragment for that tab using slide-up
 * animations.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.DrugsTab
import app.ui.helpers.currentFragment
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer

class DrugsTabNavigator (
    private val fragmentManager: FragmentManager,
    private val containerId: Int = R.id.mainViewFragmentsContainer
) {

    fun openTab(tab: DrugsTab) {
        if (fragmentManager.currentFragment() is DrugsFragment) {
            (fragmentManager.currentFragment() as DrugsFragment).selectTab(tab)
        } else {
            // The tab reaches the new fragment as an argument read on its first resume.
            TransformingFragmentReplacer(fragmentManager, DrugsFragment.newInstance(tab), containerId)
                .show(SlideUpAnimations)
        }
    }
}
