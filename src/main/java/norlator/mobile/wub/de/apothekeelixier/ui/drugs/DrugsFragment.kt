/*
 * Hosts the drugs section as a tabbed pager whose tabs depend on the device type and the current
 * pharmacy's configuration. The adapter is built in onAttach and bound in onViewCreated; each
 * onResume subscribes to the pharmacy stream, and every emission filters the tabs through
 * DrugsOptionFilter and rebuilds pager and tab strip in setupTabs. The injected OptionSelector
 * tracks the chosen tab from the one-shot argument, saved state and page changes.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.OptionSelector
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import app.ui.helpers.ioToMainSingle
import io.reactivex.disposables.Disposable
import app.pager.PageTrackingListener
import app.pager.ToolbarPageListener
import app.pager.ToolbarPageListener as ToolbarPagerListener
import app.torvania.support.AppPreferences
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.Disposables
import app.tabs.TabLayoutPagerLinker
import app.streams.GetCurrentPharmacyUseCase
import javax.inject.Inject

class DrugsFragment : BaseFragment(R.layout.drugs_fragment) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var drugManager: DrugManager

    @Inject
    lateinit var pagerTrackingListener: PageTrackingListener

    @Inject
    lateinit var getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase

    lateinit var drugsAdapter: DrugsAdapter

    @Inject
    lateinit var viewPagerPosition: OptionSelector<DrugsTab>

    /**
     * Cleared in onDestroyView so no view of a destroyed hierarchy is handed out.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var lifecycleDisposable: Disposable = Disposables.empty()

    private var pharmacyDisposable: Disposable = Disposables.empty()

    companion object {
        private const val SELECTED_TAB_EXTRA = "SELECTED_TAB_EXTRA"
        private const val ARG_SAVED_POSITION = "ARG_SAVED_POSITION"

        @JvmStatic
        fun newInstance(tab: DrugsTab?): Fragment {
            val fragment = DrugsFragment()
            fragment.arguments = createArgs(tab)
            return fragment
        }

        // Stores the tab's ordinal, so REMINDERS is saved as 1; a null tab leaves the bundle
        // empty.
        private fun createArgs(tab: DrugsTab?) = Bundle().apply {
            tab?.also { putInt(SELECTED_TAB_EXTRA, it.ordinal) }
        }
    }

    private fun setupPagerListeners() {
        val viewPager = findViewCached<ViewPager>(ViewIds.drugsPager)

        viewPager.addOnPageChangeListener(ToolbarPagerListener(activity as ToolbarBaseActivity))

        viewPager.addOnPageChangeListener(viewPagerPosition)

        viewPager.addOnPageChangeListener(pagerTrackingListener)

        viewPager.addOnPageChangeListener(ToolbarPageListener(activity as ToolbarBaseActivity))
    }

    private fun resetPager() {
        findViewCached<ViewPager>(ViewIds.drugsPager).clearOnPageChangeListeners()
    }

    /**
     * Falls back to the first declared tab, PLANNER, while the selector holds no option.
     */
    private fun getCurrentTab() = viewPagerPosition.currentOption ?: DrugsTab.fromIndex(0)

    /**
     * Reads -1 when absent; an accepted index is removed from the arguments, so only the first
     * resume opens the requested tab and later ones use the selector.
     */
    private fun getRequestedTab() = arguments?.getInt(SELECTED_TAB_EXTRA, -1)?.let { index ->
        if (index > 0) {
            arguments?.remove(SELECTED_TAB_EXTRA)
            DrugsTab.fromIndex(index)
        } else null
    } ?: getCurrentTab()

    /**
     * Options reach the adapter before the TabLayout is linked, since setupWithViewPager builds
     * tabs from the adapter's count and titles; selectTab runs after the selector receives the new
     * option and list.
     */
    private fun setupTabs(drugsOptionList: List<DrugsTab>, option: DrugsTab) {
        drugsAdapter.setOptions(drugsOptionList)

        themer.themeViews(findViewCached<TabLayout>(ViewIds.drugsTabs))

        setupPagerListeners()

        val viewPager = findViewCached<ViewPager>(ViewIds.drugsPager)
        val tabLayout = findViewCached<TabLayout>(ViewIds.drugsTabs)

        TabLayoutPagerLinker(tabLayout, viewPager).link(true)

        tabLayout.setupWithViewPager(viewPager)

        viewPagerPosition.setOptions(option, drugsOptionList)

        selectTab(getCurrentTab())
    }

    private fun subscribePharmacy(option: DrugsTab) {
        // Disposing first keeps one pharmacy subscription alive at a time, so repeated resumes do
        // not stack tab rebuilds.
        pharmacyDisposable.dispose()
        pharmacyDisposable =
            getCurrentPharmacyUseCase.observePharmacy()
                .ioToMainSingle()
                .subscribe { dalreZo ->
                    val optionList = DrugsOptionFilter(deviceType, dalreZo.appConfig).getAvailableOptions()
                    setupTabs(optionList, option)
                }
    }

    override fun onResume() {
        super.onResume()
        subscribePharmacy(getRequestedTab())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(ARG_SAVED_POSITION, viewPagerPosition.currentOption)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = findViewCached<ViewPager>(ViewIds.drugsPager)
        viewPager.adapter = drugsAdapter
        // The safe cast yields null on first creation or when the saved value is not a DrugsTab.
        viewPagerPosition.setPendingOption(savedInstanceState?.getSerializable(ARG_SAVED_POSITION) as? DrugsTab)
    }

    override fun getAppNavigation(): AppNavigation {
        return getCurrentTab().navigation
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(resId: Int): T {
        // Each id is searched once per view hierarchy; without a view nothing is found or cached.
        val cached = viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
        return cached as T
    }

    fun selectTab(tab: DrugsTab) {
        pharmacyDisposable.dispose()
        // The position is the tab's index in the adapter's current list, not its ordinal, and the
        // tab strip is scrolled to it directly.
        val position = drugsAdapter.indexOfOption(tab)
        findViewCached<ViewPager>(ViewIds.drugsPager).currentItem = position
        findViewCached<TabLayout>(ViewIds.drugsTabs).setScrollPosition(position, 0f, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created before onViewCreated binds it to the pager; the child fragment manager makes the
        // tab fragments children of this one.
        drugsAdapter = DrugsAdapter(context as AppCompatActivity, childFragmentManager)
    }

    override fun onDestroy() {
        pharmacyDisposable.dispose()
        lifecycleDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetPager()
        viewCache.clear()
    }

    /**
     * Ordinals are what newInstance stores and fromIndex reads, so reordering constants changes
     * which tab a stored index opens; declaration order also orders the available tabs.
     */
    enum class DrugsTab(@StringRes val titleResId: Int, val navigation: AppNavigation) {
        PLANNER(R.string.medicaments_list, AppNavigation.PLANNER),
        REMINDERS(R.string.reminders, AppNavigation.REMINDERS),
        PREORDER(R.string.drug_preorder, AppNavigation.PREORDER),
        INTERACTIONS(R.string.new_nav_section_2_item_4, AppNavigation.INTERACTIONS),
        LEAFLET(R.string.drug_leaflet, AppNavigation.LEAFLET);

        companion object {

            /**
             * Throws ArrayIndexOutOfBoundsException outside 0 to 4.
             */
            fun fromIndex(index: Int): DrugsTab = values()[index]
        }
    }
}
