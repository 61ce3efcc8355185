/*
 * Runs the settings screen as a container: it tracks which settings section is selected and puts
 * that section's fragment into the main container. When the master container is a FrameLayout, it
 * shows a section list instead. The selected ordinal comes from the arguments or saved state in
 * onViewCreated. It then changes through showOption, including for section items that arrive on
 * the event bus. Each change swaps the detail fragment and invalidates the options menu, whose
 * help item depends on the section. The bus subscription and the view cache last from
 * onViewCreated to onDestroyView.
 */
package app.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.torvania.support.ContactIntents
import app.melrerel.MelreRelFragment
import app.developer.DeveloperFragment
import app.events.EventBusWrapper
import app.fragment.transition.FragmentReplacer
import app.fragment.transition.SlideLeftAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import app.pharmacy.PharmacySearchNavigator
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.Disposables
import app.settings.userdata.UserDataFragment
import app.simplecontent.SimpleContentFragment
import app.tracking2.TrackingFragment
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import ui.about.AboutFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SettingsFragment : BaseFragment(R.layout.fragment_master_settings) {

    /**
     * Ordinal of the starting section, written by newInstance; used when no saved state holds a
     * selection.
     */
    private val selectionArg by requiredFragmentArgument("SELECTED_OPTION_EXTRA", SettingsSection.USER_DATA.ordinal)

    /**
     * Passed unchanged to UserDataFragment under the same key in createFragment.
     */
    private val finishOnSave by requiredFragmentArgument("EXTRA_FINISH_ON_SAVE", false)

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var eventManager: EventBusWrapper

    @Inject
    lateinit var pharmacySearchHelpScreen: PharmacySearchNavigator

    /**
     * Starts as an already disposed placeholder so the field is never null. listenToPageSelections
     * replaces it and onDestroyView disposes it.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Holds a SettingsSection ordinal, or -1 until onViewCreated sets it; this is what
     * onSaveInstanceState stores.
     */
    private var selectedOption = -1

    /**
     * Recomputed from selectedOption on every read, so it always follows the latest selection.
     */
    private val currentOption: SettingsSection
        get() = SettingsSection.fromOrdinal(selectedOption)

    /**
     * Builds a fresh fragment on each call. Any section without its own branch falls back to the
     * user-data fragment.
     */
    private fun createFragment(option: SettingsSection): Fragment = when (option) {
        SettingsSection.USER_DATA -> UserDataFragment().putArguments("EXTRA_FINISH_ON_SAVE" to finishOnSave)
        SettingsSection.YOUR_PHARMACY -> MelreRelFragment.newInstance()
        SettingsSection.EXPORT -> DataExportFragment()
        SettingsSection.SECURITY -> SecuritySettingsFragment()
        SettingsSection.TRACKING -> TrackingFragment()
        SettingsSection.PRIVACY -> SimpleContentFragment.privacyFragment()
        SettingsSection.IMPRINT -> SimpleContentFragment.imprintFragment()
        SettingsSection.ABOUT -> AboutFragment()
        SettingsSection.DEVELOPER -> DeveloperFragment()
        else -> createFragment(SettingsSection.USER_DATA)
    }

    /**
     * Shows the list with the current section passed under EXTRA_ITEM, without a back-stack entry.
     */
    private fun showListContainer() {
        val optionsFragment = SettingsListFragment().putArguments("EXTRA_ITEM" to currentOption)

        FragmentReplacer(childFragmentManager, optionsFragment, R.id.list_fragment_container, addToBackstack = false)
            .show(SlideLeftAnimations)
    }

    /**
     * Tablets slide detail fragments in from the side; phones slide them up.
     */
    private fun resolveDisplayMode(): TransitionAnimations = if (deviceType.isTablet) {
        SlideLeftAnimations
    } else {
        SlideUpAnimations
    }

    /**
     * On tablets the whole screen reports SETTINGS; on phones the selected section supplies its
     * own navigation entry.
     */
    override fun getAppNavigation(): AppNavigation =
        if (deviceType.isTablet) AppNavigation.SETTINGS else currentOption.navigation

    /**
     * Keeps only ItemEvents carrying a SettingsSection, casts them and selects that section. The
     * mapper's unchecked cast relies on the filter running before it.
     */
    private fun listenToPageSelections() {
        disposable = eventManager.bus.stream
            .ofType(ItemEvent::class.java)
            .filter(EventBusWrapper.Filter2(OptionItemFilter.instance))
            .map(EventBusWrapper.Mapper(OptionItemMapper.instance))
            .subscribe { event ->
                event?.let {
                    updateSelection(it.item)
                }
            }
    }

    /**
     * Stores the ordinal and shows the section; showOption stores the same ordinal again.
     */
    internal fun updateSelection(option: SettingsSection) {
        selectedOption = option.ordinal
        showOption(option)
    }

    private fun updateMenuItems(menu: Menu) {
        val searchHelpItem = menu.findItem(R.id.search_help_menu)

        // For example, the help item is visible with YOUR_PHARMACY selected and hidden with
        // TRACKING.
        searchHelpItem.isVisible = currentOption == SettingsSection.YOUR_PHARMACY

        // Only when the master container is a FrameLayout is the help icon replaced with the dark
        // drawable.
        findCachedView(ViewIds.masterContainer)?.let {
            if (it is FrameLayout) {
                searchHelpItem.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_help_black)
            }
        }
    }

    /**
     * FEEDBACK starts a feedback contact flow that reports messages as toasts and leaves the
     * detail fragment in place. Every other section replaces the main container's content.
     * selectedOption is set first so the menu invalidated at the end sees the new section.
     */
    fun showOption(option: SettingsSection) {
        selectedOption = option.ordinal

        val context = requireContext()

        if (option == SettingsSection.FEEDBACK) {
            ContactIntents.sendFeedback(context, ToastMessageHandler(context))
        } else {
            TransformingFragmentReplacer(
                childFragmentManager,
                createFragment(option),
                R.id.main_fragment_container,
                addToBackstack = false
            )
                .show(resolveDisplayMode())
        }

        hideKeyboardFromFragment()

        // Leads to onPrepareOptionsMenu, which updates the help item for the new section.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pharmacy_search_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        updateMenuItems(menu)
        themer.themeMenu(menu)
    }

    /**
     * Handles the help item here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.search_help_menu) {
            pharmacySearchHelpScreen.openPharmacySearchHelp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onViewCreated restore the selection after the fragment is recreated.
        outState.putInt(instanceStateKey, selectedOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over the argument. For example, opened with USER_DATA but
        // switched to TRACKING before recreation, the screen reopens on TRACKING.
        selectedOption = if (savedInstanceState != null) {
            savedInstanceState.getInt(instanceStateKey, selectionArg)
        } else {
            selectionArg
        }

        // In the FrameLayout layout only the list is shown at first; otherwise the stored section
        // is opened directly. The bus listener is attached after this initial display.
        if (findCachedView(ViewIds.masterContainer) is FrameLayout) {
            showListContainer()
        } else {
            updateSelection(SettingsSection.fromOrdinal(selectedOption))
        }

        listenToPageSelections()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Ends the bus subscription together with the view, so events no longer reach a fragment
        // without views.
        disposable.dispose()

        clearViews()
    }

    /**
     * Views cached by id. They are emptied in clearViews because they belong to the destroyed view
     * hierarchy.
     */
    private val fragmentViewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view or looks it up in the current view. A null result is not cached, so
     * a missing view is searched for again on the next call.
     */
    private fun findCachedView(id: Int) = fragmentViewCache[id] ?: view?.findViewById<View>(id)?.also {
        fragmentViewCache[id] = it
    }

    override fun clearViews() {
        fragmentViewCache.clear()
    }

    companion object Factory2 {

        private val instanceStateKey = SettingsFragment::class.java.simpleName + "_INSTANCE_STATE"

        @JvmStatic
        fun newInstance(tab: SettingsSection, finishOnSave: Boolean): Fragment =
            SettingsFragment().apply {
                // The instance is kept across configuration changes. The arguments use the same
                // keys the delegate properties read.
                retainInstance = true
                arguments = Bundle().apply {
                    putBoolean("EXTRA_FINISH_ON_SAVE", finishOnSave)
                    putInt("SELECTED_OPTION_EXTRA", tab.ordinal)
                }
            }
    }

}
