/*
 * Reacts to pager page changes by showing search only on pages whose section, read from the
 * adapter, is neither news nor magazines. When search is hidden, it collapses the search toolbar
 * if one is found and runs the hide-keyboard callback. Scroll events are ignored.
 */
package app.knowledge

import androidx.viewpager.widget.ViewPager
import app.knowledge.KnowledgeSection.MAGAZINES
import app.knowledge.KnowledgeSection.NEWS

class KnowledgePageChangeListener(
    private val hideKeyboard: () -> Unit,
    private val knowledgeSearchMenu: KnowledgeSearchToolbarController,
    private val adapter: KnowledgePagerAdapter
) : ViewPager.OnPageChangeListener {

    private fun isSearchAllowed(position: Int): Boolean {
        return isNotMagazine(position) && isNotNews(position)
    }

    private fun isNotNews(position: Int): Boolean {
        return sectionAt(position) != NEWS
    }

    private fun isNotMagazine(position: Int): Boolean {
        return sectionAt(position) != MAGAZINES
    }

    private fun sectionAt(position: Int): KnowledgeSection {
        return adapter.getSection(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Example: with sections [NEWS, ADVISER], position 0 gives false and hides search, while
        // position 1 gives true and nothing more happens.
        knowledgeSearchMenu.searchVisible = isSearchAllowed(position)
        if (knowledgeSearchMenu.searchVisible.not()) {
            knowledgeSearchMenu.findSearchToolbar()?.collapse()
            hideKeyboard()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
