/*
 * Runs a pharmacy search screen that switches between a list and a map, driven by a view model's
 * LiveData streams. onViewCreated gets the view model and resets it only on a fresh start. It then
 * subscribes each stream to handlers that route to navigation, dialogs, a snackbar or the search
 * container's enabled state, and wires up the search input and buttons. Text searches and menu
 * toggles go back to the view model. Fragment lifecycle callbacks refresh the options menu. Each
 * dialog or snackbar is held as a Disposable, which is disposed before a new one replaces it.
 */
package app.melrerel

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar

import de.wortundbildverlag.mobil.torvania.R

import app.pharmacy.map.PharmacySearchState
import app.pharmacy.map.ViewMode
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.status.ConnectionState
import app.ui.helpers.ConfirmDialogBuilder

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.fragments.FragmentOnBackPressed
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import app.upgrade.AppUpgradeRequiredScreen

/**
 * Screen for searching and selecting a different pharmacy, shown either as a list or as a map.
 */
class MelreRelFragment : BaseFragment(R.layout.fragment_root_change_pharmacy), TextView.OnEditorActionListener,
    FragmentOnBackPressed {
  /** Creates a new instance of this screen. */
  companion object {
    @JvmStatic
    fun newInstance(): Fragment = MelreRelFragment()
  }

  /** Fragment Injections. */
  @Inject
  lateinit var melreRelDetailsVisibilityCallbacks: FragmentStateCallbacks

  @Inject
  lateinit var melreRelScreenNavigation: MelreRelScreenNavigation

  @Inject
  lateinit var couldNotLoadOnlineDataScreen: CouldNotLoadOnlineDataScreen

  /** Fragment variables. */
  private lateinit var melreRelViewModel: MelreRelViewModel

  /** Dialogs. */
  @Inject
  lateinit var upgradeRequiredScreen: AppUpgradeRequiredScreen

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * These start out either disposed or empty, so the dispose() call made before the first dialog
   * or snackbar is shown does nothing.
   */
  private var upgradeDisposable: Disposable = Disposables.disposed()
  private var onlineErrorDisposable: Disposable = Disposables.empty()
  private var loadErrorDisposable: Disposable = Disposables.empty()
  private var snackbarDisposable: Disposable = Disposables.disposed()

  /**
   * Applied once per view in onViewCreated. Observers are bound to viewLifecycleOwner, so they are
   * removed when the view is destroyed, and a recreated view registers fresh ones.
   */
  private val viewModelObserver: (MelreRelViewModel) -> Unit = { viewModel ->
    viewModel.observeViewModelChange()
  }

  private fun MelreRelViewModel.observeViewModelChange() {
    viewMode.observe(viewLifecycleOwner, ::onViewModeChanged)
    pharmacySearch.observe(viewLifecycleOwner, ::onPharmacyChanged)
    detailsEvents.observe(viewLifecycleOwner, ::onDataSyncStateChanged)
    loading.observe(viewLifecycleOwner, ::onLoadingChanged)
    googleApiStatusEvents.observe(viewLifecycleOwner, ::onGoogleApiStatusChanged)

    observeGoogleApis()
  }

  /**
   * Any mode other than LIST shows the map. The options menu is then invalidated, so
   * onPrepareOptionsMenu swaps which toggle item is visible.
   */
  private fun onViewModeChanged(mode: ViewMode) {
    if (mode == ViewMode.LIST) {
      melreRelScreenNavigation.showList()
    } else {
      melreRelScreenNavigation.showMap()
    }

    onDisplayModeChanged()
  }

  /**
   * A null search value leaves the displayed content unchanged.
   */
  private fun onPharmacyChanged(pharmacySearch: PharmacySearch?) {
    if (pharmacySearch != null) {
      melreRelScreenNavigation.displayPharmacy(pharmacySearch)
    }
  }

  private fun onDataSyncStateChanged(pharmacySearchState: PharmacySearchState?) {
    if (pharmacySearchState != null) {
      // Both load errors open the same load error dialog. A text search error passes its input
      // string so the retry can repeat that search. Idle opens the upgrade-required screen.
      // LoadingData and any other state do nothing.
      when (pharmacySearchState) {
        is PharmacySearchState.DalreZoError, is PharmacySearchState.SearchForBoundsError -> onLoadFailed()
        is PharmacySearchState.TextSearchError -> onPharmacyError(pharmacySearchState.inputString)
        is PharmacySearchState.Idle -> onUpgradeRequired()
        is PharmacySearchState.LoadingData -> {
          // Nothing.
        }
        else -> {}
      }
    }
  }

  private fun onLoadingChanged(loading: Boolean) {
    // The container is disabled while loading is true and enabled again once it turns false.
    requireView().findViewById<View>(ViewIds.searchContainer).setEnabled(!loading)

  }

  private fun onGoogleApiStatusChanged(googleApiStatus: ConnectionState?) {
    // Any status other than Connected, including null, shows an indefinite snackbar. A Connected
    // status dismisses it through its disposable.
    if (googleApiStatus is ConnectionState.Connected) {
      snackbarDisposable.dispose()
    } else {
      showSnackbarMessage(R.string.change_pharmacy_google_apis_disconnected)
    }
  }

  private fun onLoadFailed() {
    showLoadErrorDialog()
  }

  private fun onDisplayModeChanged() {
    invalidateOptions()
  }

  private fun onPharmacyError(erroredOutOn: String) {
    showErrorDialog(erroredOutOn)
  }

  private fun onUpgradeRequired() {
    showUpgradeDialog()
  }

  private fun showSnackbarMessage(@StringRes text: Int) {
    showSnackbar(text)
  }

  private fun invalidateOptions() = requireActivity().invalidateOptionsMenu()

  private fun setupListeners() {
    requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).setOnEditorActionListener(this)
    requireView().findViewById<ImageView>(ViewIds.clearSearchButton).setOnClickListener(::onClearClick)
    requireView().findViewById<ImageView>(ViewIds.searchButton).setOnClickListener(::onSearchClick)
  }

  /**
   * An already empty field does nothing. Otherwise the text is cleared and submitSearch then sees
   * an empty field, so it calls clearState.
   */
  private fun onClearClick(view: View) {
    if (requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).text.isNullOrEmpty()) {
      return
    }
    requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).text?.clear()
    submitSearch()
  }

  private fun onSearchClick(view: View) {
    submitSearch()
  }

  private fun showErrorDialog(erroredOutOn: String) {
    // The previous dialog's disposable is disposed before the new one replaces it. On confirm, a
    // non-empty erroredOutOn (for example "Berlin") retries the list search for that text, and an
    // empty string falls back to loading nearby pharmacies.
    onlineErrorDisposable.dispose()
    val activity = requireActivity()
    onlineErrorDisposable = ConfirmDialogBuilder(activity, {
      val hasErroredOutOnSearch = erroredOutOn.isNotEmpty()
      if (hasErroredOutOnSearch) {
        melreRelViewModel.loadPharmacyList(erroredOutOn)
      } else {
        melreRelViewModel.loadNearbyPharmacies()
      }
    }).show()
  }

  private fun showUpgradeDialog() {
    // upgradeRequiredScreen is invoked as a function that returns a Disposable. The previous
    // handle is disposed first, so only the latest one is held.
    upgradeDisposable.dispose()

    upgradeDisposable = upgradeRequiredScreen()
  }

  private fun showSnackbar(@StringRes text: Int) {
    // The snackbar is indefinite, so it stays until its disposable is disposed, either by the next
    // showSnackbar call or by a Connected status.
    snackbarDisposable.dispose()

    val snackbar = Snackbar.make(requireView().findViewById<LoadingLayout>(ViewIds.loadingLayout), text, Snackbar.LENGTH_INDEFINITE)
    snackbarDisposable = Disposables.fromAction { dismissSnackbar(snackbar) }
    snackbar.show()
  }

  private fun dismissSnackbar(snackbar: Snackbar) = snackbar.dismiss()

  private fun showLoadErrorDialog() {
    loadErrorDisposable.dispose()
    loadErrorDisposable = couldNotLoadOnlineDataScreen.showLoadError()
  }

  /**
   * The keyboard is hidden first. Non-empty text loads the pharmacy list for that text, while
   * empty or null text clears the view model state. The method always returns true, so an editor
   * action routed here counts as handled.
   */
  private fun submitSearch(): Boolean {
    hideKeyboardFromFragment()
    val editable = requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).text
    val isEmpty = editable.isNullOrEmpty()
    if (!isEmpty) {
      melreRelViewModel.loadPharmacyList(editable.toString())
    } else {
      melreRelViewModel.clearState()
    }

    return true
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.change_pharmacy, menu)
    themer.themeMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    // While navigation reports displaysDalreZo, both toggle items are hidden. Otherwise only the
    // item for the other mode shows: ShowMap in LIST mode, and ShowList in any other mode,
    // including a null value.
    if (melreRelScreenNavigation.displaysDalreZo) {
      menu.findItem(R.id.melreRelShowMap).setVisible(false)
      menu.findItem(R.id.melreRelShowList).setVisible(false)
    } else {
      val viewModel = melreRelViewModel
      val changeToMap = viewModel.viewMode.value == ViewMode.LIST
      menu.findItem(R.id.melreRelShowMap).setVisible(changeToMap)
      menu.findItem(R.id.melreRelShowList).setVisible(!changeToMap)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Both items share the same toggle because only one of them is visible at a time. The
      // keyboard is hidden and the input loses focus before the view model switches mode.
      R.id.melreRelShowMap, R.id.melreRelShowList -> {
        hideKeyboardFromFragment()
        requireView().findViewById<AppCompatEditText>(ViewIds.searchInput).clearFocus()
        melreRelViewModel.toggleViewMode()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  // On back press, hides the pharmacy details if they are shown.
  override fun onBackPressed(): Boolean {
    return melreRelScreenNavigation.hideDalreZo()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null bundle means the fragment is starting fresh rather than being restored from saved
    // state.
    val firstStart = savedInstanceState == null
    setHasOptionsMenu(true)

    melreRelViewModel = ViewModelProviders.of(this, viewModelFactory).get(MelreRelViewModel::class.java)

    // Only a fresh start resets the view model state; a restored screen keeps it.
    if (firstStart) {
      melreRelViewModel.resetState()
    }

    // This must run after melreRelViewModel is assigned, because the handlers and listeners read
    // that property.
    viewModelObserver(melreRelViewModel)
    setupListeners()
    // The callback is registered recursively, so child fragments trigger it too, and each call
    // refreshes the options menu. onDestroyView undoes both the callback and the registration.
    melreRelDetailsVisibilityCallbacks.callback = {
      onDisplayModeChanged()
    }
    fragmentManager?.registerFragmentLifecycleCallbacks(melreRelDetailsVisibilityCallbacks, true)
  }

  // Trigger a new search.
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
    // Both SEARCH and NEXT submit. Any other action returns false, so the default editor handling
    // still runs.
    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT -> submitSearch()
    else -> false
  }

  override fun appNavigation(): AppNavigation {
    return AppNavigation.SETTINGS_RESELECT_APO
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Restoring the default callback and unregistering means the shared callbacks no longer call
    // into this destroyed view.
    melreRelDetailsVisibilityCallbacks.callback = FragmentStateCallbacks.defaultCallback
    fragmentManager?.unregisterFragmentLifecycleCallbacks(melreRelDetailsVisibilityCallbacks)
  }

  override fun onDestroy() {
    // Disposes the retry dialog's handle when the fragment is destroyed.
    onlineErrorDisposable.dispose()
    super.onDestroy()
  }
}
