/*
 * Shows knowledge sections as swipeable tabs and offers a language menu. In onViewCreated a
 * KnowledgeSearchViewModel is obtained, observers are attached, and loadOptions starts. When the
 * section list arrives, an empty list shows a retry dialog; otherwise onOptionsLoaded builds the
 * pager, tabs, listeners and search-text stream. Each change of the view model's
 * languageMenuEnabled invalidates the options menu, so the menu callbacks run again and read the
 * view model's current state. The disposable field holds the dismissal of the open error dialog,
 * which onDestroy runs.
 */
package app.knowledge

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import dialogs.styledAlertDialog
import app.pager.ToolbarPageListener
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.Disposables.disposed
import io.reactivex.disposables.Disposables.fromAction
import app.tabs.TabLayoutPagerLinker
import app.ui.ext.putIntValue
import app.ui.ext.withArguments
import com.google.android.material.tabs.TabLayout
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonProvider
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SearchToolbarView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class KnowledgeFragment2: BaseFragment(R.layout.fragment_swipe_tabs_no_toolbar) {

    // region injected variables

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var knowledgeSearchMenu: KnowledgeSearchToolbarController

    @Inject
    lateinit var viewmodelFactory: ViewModelProvider.Factory

    // endregion

    // region local variables

    lateinit var viewModel: KnowledgeSearchViewModel

    /**
     * Reads the pager from the fragment's view, so it can only be used while the view exists.
     */
    private val currentTabPosition: Int
        get() = view!!.findViewById<ViewPager>(ViewIds.viewPager).currentItem

    /**
     * Before options load, the adapter is unset and the cast yields null, so the section is
     * derived from the page index alone.
     */
    private val currentTab: KnowledgeSection
        get() = (view!!.findViewById<ViewPager>(ViewIds.viewPager).adapter as? KnowledgePagerAdapter)?.getSection(currentTabPosition)
            ?: KnowledgeSection.Companion.fromPosition(currentTabPosition)

    /**
     * With no arguments or no stored key, page 0 is used; newInstance(null) passes Bundle.EMPTY,
     * which also gives 0.
     */
    private val initialTab: Int
        get() = arguments?.getInt(SELECTED_TAB_EXTRA, 0) ?: 0

    private val isAdviserTab: Boolean
        get() = currentTab == KnowledgeSection.ADVISER

    private val isGlossaryTab: Boolean
        get() = currentTab == KnowledgeSection.GLOSSARY

    /**
     * The language group shows only when the view model enables it and the current tab is the
     * glossary or the adviser.
     */
    private val shouldShowLanguageMenu: Boolean
        get() = viewModel.languageMenuEnabled.value == true
                && (isGlossaryTab || isAdviserTab)

    private val searchToolbar: SearchToolbarView?
        get() = knowledgeSearchMenu.findSearchToolbar()

    /**
     * Builds a new observer on each read; onViewCreated reads it once per view.
     */
    private val viewModelObserver: ViewModelObserver
        get() = ViewModelObserver()

    /**
     * Starts disposed, so the first dispose in showErrorDialog does nothing.
     */
    private var disposable: Disposable = disposed()

    // endregion

    private fun handleLanguageItem(item: MenuItem): Boolean {
        // onOptionsItemSelected delegates here, so any id that is not a language item falls
        // through to the base handling.
        return when (item.itemId) {
            R.id.action_de -> selectLanguage(ArticleLanguageCodes.DE, item)
            R.id.action_en -> selectLanguage(ArticleLanguageCodes.EN, item)
            R.id.action_fr -> selectLanguage(ArticleLanguageCodes.FR, item)
            R.id.action_tr -> selectLanguage(ArticleLanguageCodes.TR, item)
            R.id.action_ru -> selectLanguage(ArticleLanguageCodes.RU, item)
            R.id.action_es -> selectLanguage(ArticleLanguageCodes.ES, item)
            R.id.action_it -> selectLanguage(ArticleLanguageCodes.IT, item)
            R.id.action_pl -> selectLanguage(ArticleLanguageCodes.PL, item)
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every non-empty emission of knowledgeOptions and replaces the adapter each time. The
     * adapter must be set before the tabs are linked and before the initial page is chosen. The
     * page-selected listener is added last, after the pager is on its initial page.
     */
    private fun onOptionsLoaded(options: List<KnowledgeSection>) {
        val context = requireContext()
        val fragmentManager = childFragmentManager
        // The adapter receives the view model's language-menu flag.
        val acceptedLanguages = viewModel.isLanguageMenuEnabled
        val adapter = KnowledgePagerAdapter(context, fragmentManager, options, acceptedLanguages)
        val pager = view!!.findViewById<ViewPager>(ViewIds.viewPager)
        pager.adapter = adapter

        attachPageListeners(pager, adapter)
        setupTabLayout(pager)
        view!!.findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(pager)
        // For example, a tab with ordinal 2 in the arguments opens page 2; the page is selected
        // after the TabLayout is linked.
        view!!.findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(initialTab)
        updateSearchQuery()
        view!!.findViewById<LoadingLayout>(ViewIds.loadingLayout).setLoadingVisible(false)
        setupPageSelectedListener()
    }

    private fun attachPageListeners(pager: ViewPager, pagerAdapter: KnowledgePagerAdapter) {
        // Adds tracking, activity and toolbar listeners; the back-button listener is added only
        // when the pager's context implements BackButtonProvider.
        pager.addOnPageChangeListener(KnowledgePageTrackingListener(pagerAdapter, analyticsTracker()))
        pager.addOnPageChangeListener(ActivityPageChangeListener(requireActivity()))
        pager.addOnPageChangeListener(ToolbarPageListener(activity as MainActivity))
        if (pager.context is BackButtonProvider) {
            pager.addOnPageChangeListener(PagerBackButtonListener(pager.context as BackButtonProvider, pagerAdapter, pager, childFragmentManager))
        }
    }

    private fun setupPageSelectedListener() {
        val pager = view!!.findViewById<ViewPager>(ViewIds.viewPager)
        val listener = KnowledgePageChangeListener(HideKeyboardAction(this), knowledgeSearchMenu, pager.adapter as KnowledgePagerAdapter)
        // Adding a listener does not report the page that is already showing, so that page is
        // passed in directly first.
        listener.onPageSelected(pager.currentItem)

        pager.addOnPageChangeListener(listener)
    }

    private fun setupTabLayout(pager: ViewPager) {
        // Links the tab layout to the pager, passing whether the device is a phone.
        TabLayoutPagerLinker(view!!.findViewById(ViewIds.tabLayout), pager)
            .bind(deviceType.isPhone)
    }

    /**
     * Shows one error dialog at a time. Any earlier dialog is dismissed first. The new dialog
     * cannot be cancelled by tapping outside it, so it closes only through its two buttons or the
     * stored disposable. It is also handed to the activity's dialog manager when the host is a
     * BaseActivity.
     */
    private fun showErrorDialog(@StringRes stringId: Int) {
        // dismisses the previously shown error dialog, if any
        disposable.dispose()
        val dlg = requireActivity().styledAlertDialog()
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(stringId)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel_label) { _, _ -> onCancelClicked() }
            .setPositiveButton(R.string.alert_dialog_retry) { _, _ -> onRetryClicked() }
            .create()

        dlg.show()
        (activity as? BaseActivity)?.dialogManager()?.addDialog(dlg)

        // Disposing this later closes this exact dialog, either on the next error or in onDestroy.
        disposable = fromAction { dismissDialog(dlg) }
    }

    private fun onCancelClicked() {
        // Back navigation happens only in MainActivity; in other hosts the dialog just closes.
        val activity = activity
        if (activity is MainActivity) {
            activity.onBackPressed()
        }
    }

    private fun onRetryClicked() {
        // The result comes back through the knowledgeOptions observer, so another empty list opens
        // a new dialog.
        viewModel.loadOptions()
    }

    private fun dismissDialog(dlg: AlertDialog) {
        dlg.dismiss()
    }

    private fun updateSearchQuery() {
        val toolbar = searchToolbar
        // Without a search toolbar, the view model gets an empty stream instead of null.
        val textChanges = toolbar?.observeTextUpdates() ?: Observable.empty()

        viewModel.onTextChanges(textChanges)
    }

    private fun selectLanguage(language: ArticleLanguageCodes, item: MenuItem): Boolean {
        // Checks the item and stores its id, which onPrepareOptionsMenu uses to re-check it;
        // returns true to consume the click.
        item.isChecked = true
        viewModel.selectLanguage(language, item.itemId)
        return true
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the menu callbacks below to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer runs as the apply block and registers against viewLifecycleOwner, so the
        // observations end with the view.
        viewModel = ViewModelProviders.of(this, viewmodelFactory)
            .get(KnowledgeSearchViewModel::class.java)
            .apply(viewModelObserver)

        viewModel.loadOptions()

        themer.themeTabLayout(requireView().findViewById<TabLayout>(ViewIds.tabLayout))
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu is inflated only when enabled; onPrepareOptionsMenu uses the same guard, so
        // findItem only searches an inflated menu.
        if (viewModel.isLanguageMenuEnabled) {
            inflater.inflate(R.menu.knowledge_menu, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        if (viewModel.isLanguageMenuEnabled) {
            menu.setGroupVisible(
                R.id.languages_menu,
                shouldShowLanguageMenu
            )

            val languageMenuItemId = viewModel.selectedItemId
            // Re-checks the stored language item each time the menu is prepared.
            menu.findItem(languageMenuItemId).isChecked = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pager listeners and removes the search toolbar once the view is torn down.
        view!!.findViewById<ViewPager>(ViewIds.viewPager).clearOnPageChangeListeners()
        knowledgeSearchMenu.removeSearchToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleLanguageItem(item)
    }

    // endregion

    private inner class ViewModelObserver : (KnowledgeSearchViewModel) -> Unit {
        override fun invoke(viewModel: KnowledgeSearchViewModel) {
            viewModel.knowledgeOptions
                .observe(viewLifecycleOwner, Observer(OptionsLoadedHandler(this@KnowledgeFragment2)))

            viewModel.languageMenuEnabled
                .observe(viewLifecycleOwner, Observer(InvalidateMenuHandler(this@KnowledgeFragment2)))
        }

        private inner class OptionsLoadedHandler(private val fragment: KnowledgeFragment2) : (List<KnowledgeSection>) -> Unit {
            override fun invoke(options: List<KnowledgeSection>) {
                // An empty list means the feature is unavailable, and a retry dialog is shown
                // instead of tabs.
                if (options.isEmpty()) {
                    fragment.showErrorDialog(R.string.feature_not_available)
                }
                else {
                    fragment.onOptionsLoaded(options)
                }
            }
        }

        private inner class InvalidateMenuHandler(private val fragment: KnowledgeFragment2) : (Boolean) -> Unit {
            override fun invoke(enabled: Boolean) {
                // The enabled value itself is ignored; invalidation reruns the menu callbacks,
                // which read the flag from the view model.
                fragment.requireActivity().invalidateOptionsMenu()
            }
        }
    }

    /**
     * Gives the page-change listener a plain function that hides the keyboard for this fragment.
     */
    private class HideKeyboardAction(private val fragment: Fragment) : () -> Unit {
        override fun invoke() {
            fragment.hideKeyboardFromFragment()
        }
    }

    // region Companion

    companion object {

        private const val SELECTED_TAB_EXTRA = "SELECTED_TAB_EXTRA"

        @JvmStatic
        fun newInstance(tab: KnowledgeSection?): Fragment {
            // Stores the section's ordinal, which initialTab reads back as the pager index.
            return KnowledgeFragment2().withArguments(
                if (tab == null) Bundle.EMPTY else Bundle().putIntValue(SELECTED_TAB_EXTRA, tab.ordinal)
            )
        }
    }

    // endregion

    override fun getAppNavigation(): AppNavigation {
        // Tablets always report KNOWLEDGE; phones report the navigation of the tab that is
        // currently showing.
        if (deviceType.isTablet) {
            return AppNavigation.KNOWLEDGE
        }

        return currentTab.getNavigation()
    }
}
