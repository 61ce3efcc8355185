/*
 * Binds a resolved directions intent to the fragment's directions button. The button is made
 * visible, and a click starts that intent as an activity.
 */
package dalrezo

import android.content.Intent
import android.view.View
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ClickPassThroughFrameLayout

internal class DirectionsButtonLambda(
    private val fragment: MelreRelDetailsFragment
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {

        bindDirectionsButton(intent)
    }

    fun bindDirectionsButton(intent: Intent) {

        // requireView throws if the fragment has no view, so this may only run while the view
        // exists. Each call replaces the click listener, so the latest intent is the one used.
        val directionsButton = fragment.requireView().findViewById<View>(ViewIds.uiPharmacyDirectionsButton) as ClickPassThroughFrameLayout

        directionsButton.setVisibleOrGone(true)
        (fragment.requireView().findViewById<View>(ViewIds.uiPharmacyDirectionsButton) as ClickPassThroughFrameLayout)
            .setOnClickListener { onDirectionsClicked(intent) }
    }

    private fun onDirectionsClicked(intent: Intent) {

        fragment.startActivity(intent)
    }
}
