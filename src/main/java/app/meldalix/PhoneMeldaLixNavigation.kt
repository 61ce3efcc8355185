/*
 * Opens each feature screen on phones by handing a new fragment, together with the activity's
 * support fragment manager, to TransformingFragmentReplacer and showing it with the slide-up
 * animation set. Every call creates a fresh fragment instance, so no fragment object is reused
 * between openings. All five screens share the same animations.
 */
package app.meldalix

import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersFragment
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.meldalix.DeviceSpecificMeldaLixNavigation
import app.injection.interactioncheck.InteractionCheckFragment
import app.alsaria.AlsaRiaListFragment
import preorder.PreorderFragment
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer

class PhoneMeldaLixNavigation(private val activity: AppCompatActivity): DeviceSpecificMeldaLixNavigation {

    /**
     * The same animation object is passed to every show call.
     */
    private val dialogHost = SlideUpAnimations

    override fun showInteractions() {
        TransformingFragmentReplacer(activity.supportFragmentManager, InteractionCheckFragment())
            .show(dialogHost)
    }

    override fun showLeaflet() {
        TransformingFragmentReplacer(activity.supportFragmentManager, LeafletFragment())
            .show(dialogHost)
    }

    override fun showAlsaRia() {
        TransformingFragmentReplacer(activity.supportFragmentManager, AlsaRiaListFragment())
            .show(dialogHost)
    }

    override fun showPreorder() {
        TransformingFragmentReplacer(activity.supportFragmentManager, PreorderFragment())
            .show(dialogHost)
    }

    override fun showReminders() {
        TransformingFragmentReplacer(activity.supportFragmentManager, RemindersFragment())
            .show(dialogHost)
    }
}
