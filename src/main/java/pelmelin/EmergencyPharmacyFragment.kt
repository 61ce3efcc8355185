/*
 * Builds the emergency pharmacy screen on a view model that is shared with the activity. The
 * search field and the toggle button send input to the view model. The fragment observes the view
 * model's view mode, results and preview, and reacts by swapping the child content, asking for
 * location permission or opening the details screen. On the first creation only, the arguments
 * decide which start call is made.
 */
package pelmelin

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.fragment.transition.FragmentSlideAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.pharmacy.map.ViewMode
import app.ui.ext.optionalFromArguments
import app.ui.ext.putArguments
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.EmergencyDetailsPharmacyActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

/**
 * Emergency-duty pharmacy search: a town / postal code field above the map or the list of results.
 * Opened with the pharmacy of the home screen tile, with a location to search around, or without both
 * (then it searches around the current location).
 */
class EmergencyPharmacyFragment : BaseFragment(R.layout.fragment_emergency_pharmacy) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deviceType: DeviceType

    /**
     * Both arguments are optional, and newInstance stores whichever of them are given.
     */
    private val emergencyPharmacy: EmergencyPharmacy? by optionalFromArguments(PHARMACY_KEY)
    private val location: Location? by optionalFromArguments(LOCATION_KEY)

    private lateinit var viewModel: PelmeLinViewModel

    override fun appNavigation() = AppNavigation.EMERGENCY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is looked up on the activity, not on the fragment. Its state therefore
        // outlives this fragment's view, for example across a rotation.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PelmeLinViewModel::class.java)

        val searchInput = view.findViewById<EditText>(R.id.uiEmergencySearchInput)
        // Only the keyboard's search action starts a search. Returning false for other actions
        // leaves them to the default handling.
        searchInput.setOnEditorActionListener { input, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboardFromFragment()
                viewModel.search(searchText = input.text.toString())
                true
            } else {
                false
            }
        }
        view.findViewById<Button>(R.id.uiEmergencyViewModeToggle).setOnClickListener { viewModel.toggleViewMode() }

        // The observers are bound to viewLifecycleOwner, so they end with the view and are not
        // registered twice when the view is recreated.
        viewModel.viewMode.observe(viewLifecycleOwner) { showViewMode(it) }
        viewModel.results.observe(viewLifecycleOwner) {
            // This result asks for both fine and coarse location. The request code 0 is not
            // checked when the answer comes back.
            if (it is PharmacyResult.NoLocationPermission) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
            }
        }
        viewModel.selectedPreview.observe(viewLifecycleOwner) {
            // LiveData hands its last value to a new observer, so a FullSize value left in place
            // would open the details again after the view is recreated. For that reason
            // clearPreview runs before the activity starts.
            if (it is PelmeLinViewModel.PreviewState.FullSize) {
                viewModel.clearPreview()
                EmergencyDetailsPharmacyActivity.start(requireContext(), it.pharmacy)
            }
        }

        // This runs only on the first creation, because after a recreation the activity-scoped
        // view model still holds its search. A pharmacy takes precedence: when both arguments are
        // given, only selectPharmacy is called.
        if (savedInstanceState == null) {
            val pharmacy = emergencyPharmacy
            when {
                pharmacy != null -> viewModel.selectPharmacy(pharmacy)
                // An empty search text combined with the location searches around that location.
                location != null -> viewModel.search(searchText = "", location = location)
                else -> viewModel.refreshLocation()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // One granted entry is enough. For example, fine location denied and coarse location
        // granted still calls refreshLocation(true).
        if (PackageManager.PERMISSION_GRANTED in grantResults) viewModel.refreshLocation(true)
    }

    private fun showViewMode(viewMode: ViewMode) {
        // The button names the other mode: in LIST it offers the map, and in MAP it offers the
        // list.
        requireView().findViewById<Button>(R.id.uiEmergencyViewModeToggle).setText(
            if (viewMode == ViewMode.LIST) R.string.menu_show_map else R.string.menu_show_list
        )
        val content = when (viewMode) {
            // Every mode change creates a new child fragment. It replaces the container without a
            // back stack entry, so Back does not return to the previous mode.
            ViewMode.LIST -> EmergencyPharmacyListFragment()
            // The map gets the pharmacy from the arguments, which is null when the screen was
            // opened without one.
            ViewMode.MAP -> PelmeLinFragment.newInstance(emergencyPharmacy)
        }
        TransformingFragmentReplacer(
            fragmentManager = childFragmentManager,
            fragment = content,
            containerId = R.id.uiEmergencyContentContainer,
            addToBackstack = false
        ).show(FragmentSlideAnimations)
    }

    companion object {
        private const val PHARMACY_KEY = "EXTRA_EMERGENCY_PHARMACY"
        private const val LOCATION_KEY = "EXTRA_EMERGENCY_LOCATION"

        /**
         * Both parameters default to null, and both pairs are passed to putArguments even when
         * null.
         */
        fun newInstance(emergencyPharmacy: EmergencyPharmacy? = null, location: Location? = null) =
            EmergencyPharmacyFragment().putArguments(PHARMACY_KEY to emergencyPharmacy, LOCATION_KEY to location)
    }
}
