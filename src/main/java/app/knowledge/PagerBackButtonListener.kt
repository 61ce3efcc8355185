/*
 * Keeps the provider's back-button action in step with the pager by replacing it on each page
 * selection with the action of the selected page's fragment. Scroll callbacks are ignored.
 */
package app.knowledge

import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonClient
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonProvider

class PagerBackButtonListener(
    private val backButtonProvider: BackButtonProvider,
    private val adapter: KnowledgePagerAdapter
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        val fragment = adapter.getItem(position)
        val backButtonAction = (fragment as? BackButtonClient)?.backButtonAction

        // Assigned even when null, so a page without an action clears the previous page's action.
        backButtonProvider.backButtonAction = backButtonAction
    }
}
