package norlator.mobile.wub.de.apothekeelixier.ui.commons

import androidx.viewpager.widget.ViewPager

/**
 * [ViewPager.OnPageChangeListener] that ignores all changes; subclasses override what they need.
 */
open class SimplePageChangeListener : ViewPager.OnPageChangeListener {

    /**
     * Called repeatedly while a page scrolls; positionOffset runs from 0 up to, but not including,
     * 1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
