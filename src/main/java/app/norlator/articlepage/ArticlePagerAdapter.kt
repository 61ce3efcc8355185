/*
 * Pager adapter whose page count is set from outside; each position gets a new fragment built from
 * that position and the current count.
 */
package app.norlator.articlepage

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import article2.ArticlePagerFragment
import javax.inject.Inject

class ArticlePagerAdapter @Inject constructor(activity: AppCompatActivity) : FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {

    private var pageCount: Int = 0

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        val fragment = ArticlePagerFragment.newInstance(position, pageCount)
        return fragment
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        // Without this notification the pager would keep its old count and pages.
        notifyDataSetChanged()
    }

}
