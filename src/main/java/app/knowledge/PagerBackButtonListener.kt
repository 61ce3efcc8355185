/*
 * Keeps the back-button action in step with the visible page: each time a page is selected, the
 * fragment at that position is found and its action, or null, is handed to the provider. Scroll
 * callbacks are ignored.
 */
package app.knowledge

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonClient
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonProvider

class PagerBackButtonListener(
    private val backButtonProvider: BackButtonProvider,
    private val adapter: KnowledgePagerAdapter,
    private val pager: ViewPager,
    private val fragmentManager: FragmentManager
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        // after a recreation the pager shows the pages it restored under its tags, not the adapter's new ones
        val fragment = fragmentManager.findFragmentByTag("android:switcher:${pager.id}:${adapter.getItemId(position)}")
            ?: adapter.getItem(position)
        val backButtonAction = (fragment as? BackButtonClient)?.backButtonAction

        // A page that is not a BackButtonClient yields null here, which clears the previous page's
        // action.
        backButtonProvider.backButtonAction = backButtonAction
    }
}
