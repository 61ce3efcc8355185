package app.tabs

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Shows the pages of [viewPager] as tabs of [tabLayout]; with autoRefresh the tabs follow
 * changes of the pager's adapter.
 */
class TabLayoutPagerLinker(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager
) {
    /**
     * With autoRefresh, the tabs are rebuilt when the adapter reports changes. bind does the same.
     */
    fun link(autoRefresh: Boolean) = tabLayout.setupWithViewPager(viewPager, autoRefresh)

    fun bind(autoRefresh: Boolean) = link(autoRefresh)
}
