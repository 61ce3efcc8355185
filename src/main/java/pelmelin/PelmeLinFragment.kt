/*
 * Shows emergency pharmacies on a Google map: on view creation a loading state is shown, the map
 * is fetched asynchronously, styled and wired to a marker cluster manager, and once the map has
 * loaded onMapReady decides what to display. On a phone with a pharmacy argument, the fragment
 * shows only that pharmacy and its details sheet. Otherwise it observes an activity-scoped
 * PelmeLinViewModel whose camera bounds, results and previews drive markers, camera and details
 * sheet. Map and cluster clicks are forwarded back to that view model, so state flows map → view
 * model → LiveData → map.
 */
package pelmelin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import app.melrerel.MarkerClusterBuilder
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import pelmelin.PelmeLinViewModel.PreviewState.CardPreview
import pelmelin.PharmacyResult.Success
import app.ui.ext.optionalFromArguments as optionalArgumentDelegate
import app.ui.ext.putArguments
import app.ui.helpers.enableMyLocation
import app.ui.helpers.setGone
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import app.map.GermanyBounds
import io.reactivex.disposables.CompositeDisposable
import app.pharmacy.map.EmergencyPharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import app.torvania.support.NetworkUtils
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer

/**
 * Injected fields must be set before onViewCreated runs, since the map setup reads them.
 */
class PelmeLinFragment : BaseFragment(R.layout.fragment_emergency_map) {


	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var networkUtils: NetworkUtils

	@Inject
	lateinit var locationManager: LocationManager

	@Inject
	lateinit var deviceType: DeviceType

	@Inject
	lateinit var clusterManagerBuilder: MarkerClusterBuilder

	@Inject
	lateinit var germanyCameraUpdate: GermanyBounds

	/**
	 * Read from the fragment arguments under PHARMACY_KEY; null means no pharmacy was preselected.
	 */
	private var pharmacyArg: EmergencyPharmacy? by optionalArgumentDelegate(PHARMACY_KEY)
	/**
	 * Stays null until observeViewModel assigns it, so every call made through it before then,
	 * including listener callbacks, does nothing.
	 */
	private var pharmacyViewModel: PelmeLinViewModel? = null
	/**
	 * Assigned in setupClusterManager; updateMarkers reads it and so must only run after that
	 * assignment.
	 */
	private lateinit var clusterManager: ClusterManager<PharmacyClusterItem>

	private var mapReadyDisposable: Disposable = Disposables.empty()
	private val disposables = CompositeDisposable()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		loadingLayout.setLoadingVisible(true)
		loadMap(view.context)
	}

	override fun onDestroyView() {
		disposables.dispose()
		mapReadyDisposable.dispose()
		super.onDestroyView()
	}

	/**
	 * For example, a phone opened with a pharmacy argument gets one marker and the details sheet,
	 * while a tablet with the same argument still follows the view model.
	 */
	private fun onMapReady(map: GoogleMap) {
		val pharmacy = pharmacyArg
		if (deviceType.isPhone && pharmacy != null) {
			showDetailsSheet(pharmacy)
			updateMarkers(map, listOf(pharmacy))
		} else {
			observeViewModel(map)
		}
		placeholderContainer.setGone()
		loadingLayout.setLoadingVisible(false)
	}

	@SuppressLint("MissingPermission")
	private fun observeViewModel(googleMap: GoogleMap) {
		val padding = resources.getDimensionPixelSize(R.dimen.emergency_map_bounds_padding)
		// Scoped to the activity, so fragments of the same activity share one view model; it stays
		// null if the fragment has no activity.
		pharmacyViewModel = activity
			?.run { ViewModelProviders.of(this, viewModelFactory) }
			?.get(PelmeLinViewModel::class.java)

		pharmacyViewModel?.let { viewModel ->
			viewModel.cameraBounds.observe(viewLifecycleOwner) {
				googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(it, padding))
			}

			// Only Success results replace the markers; any other result leaves the current
			// markers in place.
			viewModel.results.observe(viewLifecycleOwner) { result ->
				if (result is Success) updateMarkers(googleMap, result.pharmacies)
			}

			viewModel.selectedPreview.observe(viewLifecycleOwner) { preview ->
				when (preview) {
					is CardPreview -> showPharmacy(googleMap, preview.pharmacy)
					else -> {}
				}
			}
		}
	}

	private fun loadMap(context: Context) {
		// The map-loaded callback first asks the view model for camera bounds, then runs
		// onMapReady.
		mapFragment().getMapAsync {
			it.configureMap(context) {
				pharmacyViewModel?.updateCameraBounds()
				onMapReady(it)
			}
		}
	}

	/**
	 * The cluster manager is built here, so the loaded callback passed on reaches onMapReady only
	 * through it.
	 */
	private fun GoogleMap.configureMap(context: Context, onMapLoaded: () -> Unit) {
		// Use the dark map style while the system is in night mode
		val currentNightMode = context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK
		if (currentNightMode == UI_MODE_NIGHT_YES) {
			setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_night_mode_style))
		}

		initFab()
		enableMyLocation(context)
		setupClusterManager(onMapLoaded)

		hideLoading()
	}

	private fun GoogleMap.setupClusterManager(onMapLoaded: () -> Unit) {
		clusterManager = clusterManagerBuilder
			.setMapLoadedListener(onMapLoaded)
			.setMapClickListener { _, _ ->
				if (deviceType.isTablet) {
					fab?.setVisibleOrGone(true)
					hideKeyboardFromFragment()
					hideLoading()
				} else {
					hideKeyboardFromFragment()
				}
				pharmacyViewModel?.clearEmptyResults()
			}
			.setItemClickListener {
				if (it is EmergencyPharmacyClusterItem) {
					pharmacyViewModel?.showPreview(it.pharmacy)
				}
			}
			.setClusterClickListener {
				// Returns the view model's answer on whether the click was handled, or false when
				// there is no view model.
				pharmacyViewModel?.calculateCameraPosition(it.items) ?: false
			}
			.build(this)
	}

	/**
	 * The FAB requests a location refresh and is shown only when no pharmacy argument was given.
	 */
	private fun initFab() {
		fab?.setOnClickListener {
			pharmacyViewModel?.refreshLocation(true)
		}
		fab?.setVisibleOrGone(isPharmacyNull())
	}

	/**
	 * Despite its name, it animates the details container out of view inside loadingLayout.
	 */
	private fun hideLoading() {
		TransitionManager.beginDelayedTransition(loadingLayout)
		// The details container is required here; a missing view fails at once.
		detailsContainer!!.setVisibleOrGone(false)
	}

	/**
	 * Hides the FAB and slides the details fragment into its container without adding a back-stack
	 * entry.
	 */
	private fun showDetailsSheet(pharmacy: EmergencyPharmacy) {
		TransitionManager.beginDelayedTransition(loadingLayout)
		fab?.setVisibleOrGone(false)
		detailsContainer?.setVisibleOrGone(true)
		TransformingFragmentReplacer(
			fragmentManager = childFragmentManager,
			fragment = EmergencyDalreZoFragment.newInstance(pharmacy),
			containerId = R.id.emergency_pharmacy_details_container,
			addToBackstack = false
		).show(SlideUpAnimations)
	}

	/**
	 * updateMarkers already moves the camera, and the explicit zoom afterwards makes the
	 * pharmacy's own position the final camera target.
	 */
	private fun showPharmacy(googleMap: GoogleMap, pharmacy: EmergencyPharmacy) {
		updateMarkers(googleMap, listOf(pharmacy))
		googleMap.moveCamera(
			CameraUpdateFactory.newLatLngZoom(
				LatLng(
					pharmacy.location.geoLocation?.latitude ?: 0.0,
					pharmacy.location.geoLocation?.longitude ?: 0.0
				),
				MAP_DETAILED_ZOOM
			)
		)
		showDetailsSheet(pharmacy)
	}

	/**
	 * Markers are replaced, not merged, and re-clustered before the camera follows the new set.
	 */
	private fun updateMarkers(googleMap: GoogleMap, pharmacies: List<EmergencyPharmacy>) {
		clusterManager.clearItems()
		clusterManager.addItems(pharmacies.map { EmergencyPharmacyClusterItem(it) })
		clusterManager.cluster()
		// Without results the camera falls back to the overview of Germany
		googleMap.moveCamera(
			if (pharmacies.isEmpty()) {
				germanyCameraUpdate.cameraUpdate
			} else {
				buildCameraUpdate(pharmacies)
			}
		)
	}

	/**
	 * Three pharmacies give a bounds update with the small padding; a single one has bounds of one
	 * point, so the camera zooms to that point at 15.4.
	 */
	private fun buildCameraUpdate(pharmacies: List<EmergencyPharmacy>): CameraUpdate {
		val padding = resources.getDimensionPixelSize(R.dimen.emergency_map_bounds_padding_small)
		val bounds = pharmacies.computeBounds()

		return if (pharmacies.size > 1) {
			CameraUpdateFactory.newLatLngBounds(bounds, padding)
		} else {
			CameraUpdateFactory.newLatLngZoom(bounds.center, MAP_DETAILED_ZOOM)
		}
	}

	private fun isPharmacyNull() = pharmacyArg == null

	// Pharmacies without a geo location are placed at 0.0/0.0
	private fun List<EmergencyPharmacy>.computeBounds(): LatLngBounds {
		return map {
			LatLng(it.location.geoLocation?.latitude ?: 0.0, it.location.geoLocation?.longitude ?: 0.0)
		}
			.fold(LatLngBounds.Builder(), LatLngBounds.Builder::include)
			.build()
	}

	/**
	 * Assumes the layout holds a SupportMapFragment under this id; otherwise the cast throws.
	 */
	private fun mapFragment() = childFragmentManager.findFragmentById(R.id.map_fragment_container) as SupportMapFragment

	companion object {
		const val PHARMACY_KEY = "PHARMACY_KEY"
		private const val MAP_DETAILED_ZOOM = 15.4f

		/**
		 * The pharmacy may be null, which leads to the view-model-driven mode.
		 */
		fun newInstance(pharmacy: EmergencyPharmacy?) = PelmeLinFragment().putArguments(PHARMACY_KEY to pharmacy)
	}
}

/**
 * These getters look the view up on every access, and requireView throws outside the view's
 * lifetime.
 */
private val PelmeLinFragment.detailsContainer get() = requireView().findViewById<FrameLayout>(R.id.detailsContainer)
private val PelmeLinFragment.fab get() = requireView().findViewById<FloatingActionButton>(R.id.fab)
private val PelmeLinFragment.loadingLayout get() = requireView().findViewById<LoadingLayout>(R.id.loadingLayout)
private val PelmeLinFragment.placeholderContainer get() = requireView().findViewById<FrameLayout>(R.id.placeholderContainer)
