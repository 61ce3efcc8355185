/*
 * Feeds a ViewPager with one page per entry of a replaceable DrugsTab list, turning each tab into
 * its title string and a new fragment for that tab. The list starts empty, so the pager shows
 * nothing until setOptions is called, and every positional lookup indexes into whatever list was
 * set last.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.DrugsTab
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersFragment
import app.injection.interactioncheck.InteractionCheckFragment
import app.alsaria.AlsaRiaListFragment
import preorder.PreorderFragment
import javax.inject.Inject

class DrugsAdapter @Inject constructor(
    private val context: Context,
    fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private var options: List<DrugsTab> = listOf()

    override fun getCount(): Int {
        return options.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(options[position].titleResId)
    }

    override fun getItem(position: Int): Fragment {
        return when (options[position]) {
            DrugsTab.PLANNER -> AlsaRiaListFragment()
            DrugsTab.REMINDERS -> RemindersFragment()
            DrugsTab.PREORDER -> PreorderFragment()
            DrugsTab.INTERACTIONS -> InteractionCheckFragment()
            DrugsTab.LEAFLET -> LeafletFragment()
        }
    }

    /**
     * Returns -1 when the tab is not among the current options.
     */
    fun indexOfOption(option: DrugsTab): Int = options.indexOf(option)

    fun setOptions(value: List<DrugsTab>) {
        options = value
        // Tells the pager that count and pages must be re-read after the list is swapped.
        notifyDataSetChanged()
    }
}
