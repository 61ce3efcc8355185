/*
 * Shows one onboarding page from the OnboardingPageInfo passed in its arguments: an image, a title
 * and one of two buttons chosen by whether this is the last page. Both buttons end onboarding
 * through the hosting OnboardingActivity, so the fragment must be created through newInstance and
 * shown inside that activity.
 */
package onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import app.ui.helpers.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingPageInfo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment

class OnboardingPageFragment : BaseFragment(R.layout.fragment_onboarding_page) {

    companion object {
        /**
         * The argument key must match the one pageInfo reads below.
         */
        fun newInstance(info: OnboardingPageInfo) = OnboardingPageFragment().putArguments("EXTRA_ONBOARDING_DATA" to info)
    }

    /**
     * Read lazily from the arguments on first access, which happens in onViewCreated.
     */
    private val pageInfo by requiredFragmentArgument<OnboardingPageInfo>("EXTRA_ONBOARDING_DATA")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.onboardingImage).setImageResource(pageInfo.imageRes)
        requireView().findViewById<TextView>(ViewIds.onboardingTitle).setText(pageInfo.titleRes)

        requireView().findViewById<TextView>(ViewIds.onboardingLastPageButton).run {
            setVisibleOrGone(pageInfo.isLast)
            setOnClickListener { finishOnboarding() }
        }

        // Exactly one of the two buttons is visible, and both finish onboarding, so the page
        // button also skips any remaining pages.
        requireView().findViewById<AppCompatTextView>(ViewIds.onboardingPageButton).run {
            setVisibleOrGone(!pageInfo.isLast)
            isActivated = true
            setOnClickListener { finishOnboarding() }
            viewStyler().applyStyle(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The cast throws if the fragment is detached or hosted by any other activity.
     */
    private fun finishOnboarding() {
        (activity as OnboardingActivity).completeOnboarding()
    }

}
