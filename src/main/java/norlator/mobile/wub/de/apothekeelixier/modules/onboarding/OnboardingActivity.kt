/*
 * Onboarding tour screen: a ViewPager shows one OnboardingPageFragment per PAGES entry.
 * completeOnboarding records the tour as seen through the injected OnboardingState, then closes
 * the screen. start picks the phone or the tablet activity.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import onboarding.OnboardingPageFragment
import onboarding.OnboardingState
import javax.inject.Inject

/**
 * The tour through the app shown once, before the main screen is used the first time.
 */
open class OnboardingActivity : BaseActivity(R.layout.activity_onboarding) {

    companion object Launcher {
        /**
         * Starts the tour (tablets: [OnboardingActivityL]).
         */
        @JvmStatic
        fun start(context: Context) {
            // Both classes behave alike; only the started class differs on tablets.
            val activity = if (App.SCREEN_SIZE_MANAGER.isTablet) OnboardingActivityL::class.java else OnboardingActivity::class.java
            context.startActivity(Intent(context, activity))
        }

        /**
         * List order is page order; only the last entry has isLast set.
         */
        private val PAGES = listOf(
            OnboardingPageInfo(R.drawable.ic_logo_vert, R.string.onboarding_page_welcome_title),
            OnboardingPageInfo(R.drawable.ic_med_2, R.string.onboarding_page_medicines_title),
            OnboardingPageInfo(R.drawable.ic_reminder_fill, R.string.onboarding_page_reminders_title),
            OnboardingPageInfo(R.drawable.ic_cart_24dp, R.string.onboarding_page_preorder_title, isLast = true)
        )
    }

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onboardingManager: OnboardingState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the visible page is resumed while the others stop at STARTED; the state adapter
        // saves and drops pages that leave the pager's range.
        findViewById<ViewPager>(R.id.onboardingPager).adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = PAGES.size

                override fun getItem(position: Int): Fragment = OnboardingPageFragment.newInstance(PAGES[position])
            }
    }

    /**
     * Remembers that the tour was seen; opened from the start screen it goes on to the main screen.
     */
    fun completeOnboarding() {
        onboardingManager.markShown()
        // True when this activity is the first in its task, with no screen below to return to, so
        // the main screen is started before finishing.
        if (isTaskRoot) {
            MainActivity.start(this)
        }
        finish()
    }
}
