/*
 * Fills one AR tutorial page from a page model held in the fragment arguments: image, text and
 * title resources, plus next and close buttons whose visibility depends on whether this is the
 * last page. Both buttons end the tutorial through ArTutorialActivity.closeTutorial(), and in any
 * other host activity they do nothing.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.helpers.setVisibleOrGone as hideIf
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArTutorialActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone

class ArTutorialPageFragment : BaseFragment(R.layout.fragment_ar_tutorial_page) {

    private val pageInfo: ArTutorialActivity.ArTutorialPageModel by optionalFragmentArgument(EXTRA_TUTORIAL_DATA)

    private fun finishTutorial() {
        // getActivity() may be null or a different activity; neither matches the when, so nothing
        // happens.
        with(getActivity()) {
            when (this) {
                is ArTutorialActivity -> closeTutorial()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(ViewIds.tutorialImage).setImageResource(pageInfo.imageRes)
        requireView().findViewById<TextView>(ViewIds.tutorialText).setText(pageInfo.textRes)
        requireView().findViewById<TextView>(ViewIds.tutorialTitle).setText(pageInfo.titleRes)
        requireView().findViewById<AppCompatTextView>(ViewIds.tutorialNextButton).apply {
            // The same isLast flag sets both the next button's visibility and its activated state.
            val isLast = pageInfo.isLast
            setVisibleOrGone(isLast)
            isActivated = isLast

            // themeButton receives this same button, looked up again by its id.
            buttonStyler().themeButton(requireView().findViewById<AppCompatTextView>(ViewIds.tutorialNextButton))
        }.setOnClickListener { onNextClicked(it) }
        requireView().findViewById<AppCompatTextView>(ViewIds.tutorialCloseButton).apply {
            // The close button uses the aliased helper, driven by the same flag as the next
            // button.
            hideIf(pageInfo.isLast)
        }.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finishTutorial()
    }

    /**
     * Behaves the same as onCloseClicked, and the clicked view is not used.
     */
    private fun onNextClicked(view: View) {
        finishTutorial()
    }

    companion object {
        private const val EXTRA_TUTORIAL_DATA = "EXTRA_TUTORIAL_DATA"
    }
}
