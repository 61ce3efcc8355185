/*
 * Supplies one fragment per section to a ViewPager and takes each page title from that section's
 * string resource. News and magazines get their own fragment types. Every other section gets a
 * knowledge fragment built with that section and the language-selection flag.
 */
package app.knowledge

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.knowledge.KnowledgeSection.MAGAZINES
import app.knowledge.KnowledgeSection.NEWS
import app.magazines.MagazinesFragment
import app.news.NewsFragment

class KnowledgePagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val data: List<KnowledgeSection>,
    private val languageSelectionEnabled: Boolean
) : FragmentPagerAdapter(fm) {

    /**
     * Fragments are created eagerly in data order when the adapter is built, and getItem returns
     * the same instance every time.
     */
    private val fragments = data.map {
        when (it) {
            NEWS -> NewsFragment()
            MAGAZINES -> MagazinesFragment()
            else -> KnowledgeFragment.newInstance(it, languageSelectionEnabled)
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(data[position].getTitleResId())
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The position must lie within data, or the list lookup throws.
     */
    fun getSection(position: Int): KnowledgeSection {
        return data[position]
    }
}
