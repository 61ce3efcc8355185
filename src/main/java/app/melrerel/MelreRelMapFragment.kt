/*
 * Shows pharmacies as clustered markers on a Google map inside a child SupportMapFragment, driven
 * by an activity-scoped MelreRelViewModel. The map arrives asynchronously through a
 * PublishSubject; once it does, setupMap builds the cluster manager, registers LiveData observers
 * and only then stores the view model. Cluster and marker clicks, map region changes and the
 * location button feed back into the view model, which pushes new pharmacy lists, loading state,
 * camera bounds and search errors back to the observers. Before a nearby search, GPS, location
 * permission and network are checked in that order, and the first failing check opens its own
 * dialog.
 */
package app.melrerel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import app.torvania.support.Logger
import app.torvania.support.NetworkUtils
import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.LocalStoragePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy.map.PharmacySearchState
import app.ui.helpers.LoggingErrorConsumer
import app.ui.ext.hasPermission
import app.ui.helpers.ConfirmDialogBuilder
import app.ui.helpers.LocationDialog
import app.ui.helpers.LocationPermissionDialog
import app.ui.helpers.addOnGlobalLayoutListenerOnce
import app.ui.helpers.attachTo
import app.ui.helpers.enableMyLocation
import app.ui.helpers.hasSize
import app.ui.helpers.logWarning
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.ClusterManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MelreRelMapFragment : BaseFragment(R.layout.fragment_change_pharmacy_map) {

    @Inject
    lateinit var clusterMangerBuilder: MarkerClusterBuilder

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var navigation: MelreRelScreenNavigation

    @Inject
    lateinit var networkUtils: NetworkUtils

    private lateinit var melreRelViewModel: MelreRelViewModel

    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only to subscribers present at onNext, so the subscription in
     * onViewCreated must exist by the time getMapAsync calls back.
     */
    private val mapSubject = PublishSubject.create<GoogleMap>()
    private val mapObservable: Observable<GoogleMap> = mapSubject

    private lateinit var clusterManager: ClusterManager<PharmacyClusterItem>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Starting from empty disposables lets each show*Dialog method call dispose() on its first run
     * with no null check.
     */
    private var gpsDialogDisposable: Disposable = Disposables.empty()
    private var permissionDialogDisposable: Disposable = Disposables.empty()
    private var networkDialogDisposable: Disposable = Disposables.empty()

    override fun getAppNavigation(): AppNavigation = AppNavigation.SETTINGS_RESELECT_APO

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        getMapFragment().getMapAsync { map ->
            mapSubject.onNext(map)
        }

        // Each map pushed into the subject runs setupMap; the subscription ends when disposables
        // is cleared in onDestroyView.
        mapObservable
            .subscribe({ map -> setupMap(map, view.context) }, LoggingErrorConsumer("Cold not load google map"))
            .attachTo(disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Clearing a throwaway composite disposes whichever dialog disposables the three fields
        // hold at this moment.
        createDisposableBag().clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This needs both location permissions; if either is missing, ensureLocationReady reruns
        // the GPS, permission and network checks, and the first failing one shows its dialog.
        if (hasLocationPermissions()) {
            requestPharmacyRefresh()
        } else {
            ensureLocationReady()
        }
    }

    private fun getMapFragment(): SupportMapFragment {
        return childFragmentManager.findFragmentById(R.id.uiMelreRelOverViewMap) as SupportMapFragment
    }

    @SuppressLint("MissingPermission")
    private fun setupMap(
        map: GoogleMap,
        context: Context
    ) {
        // Scoping to requireActivity() means the same view model instance is shared with anything
        // else in this activity that asks for it.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MelreRelViewModel::class.java]
        setupClusterManager(map, context, viewModel)

        // Clearing before adding makes the markers mirror only the latest list, and cluster() is
        // needed to redraw after the item changes.
        viewModel.pharmacies.observe(viewLifecycleOwner) { pharmacies ->
            clusterManager.clearItems()
            clusterManager.addItems(pharmacies)
            clusterManager.cluster()
        }

        // beginDelayedTransition animates the visibility change made just below within the
        // overview holder.
        viewModel.loading.observe(viewLifecycleOwner) { showLoading ->
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<CoordinatorLayout>(R.id.uiMelreRelOverviewHolder)
            )
            val loading = requireView().findViewById<LinearLayout>(R.id.uiLoadingMoreInfo)
            loading.setVisibleOrGone(showLoading)
            Logger.warn("showLoading $showLoading")
        }
        viewModel.cameraBounds.observe(viewLifecycleOwner) {
            it ?: return@observe
            applyCameraUpdateIfLoaded(map, it)
        }
        // Only NearbySearchError reacts here, running the location and network checks so the user
        // gets a dialog for the first problem found.
        viewModel.detailsEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PharmacySearchState.NearbySearchError -> checkLocationAndNetwork()
                else -> {}
            }
        }
        viewModel.debouncedCenter.observe(viewLifecycleOwner) {
            it ?: return@observe
            clusterManager.cluster()
        }
        viewModel.restoreLastBounds()
        // Stored last, so requestPharmacyRefresh and the network dialog's retry depend on setupMap
        // having finished.
        this.melreRelViewModel = viewModel
    }

    private fun setupClusterManager(
        map: GoogleMap,
        context: Context,
        viewModel: MelreRelViewModel
    ) {
        requireView().findViewById<FloatingActionButton>(R.id.uiMelreRelUserLocation).setOnClickListener {
            refreshLocationState()
        }
        map.enableMyLocation(context)

        // Masking keeps only the night bits: with uiMode 0x21 the mask 0x30 leaves 0x20, which
        // equals UI_MODE_NIGHT_YES and loads the night style.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_night_mode_style))
        }

        clusterManager = clusterMangerBuilder
            .setRegionListener { region ->
                viewModel.newVisibleRegion(region.latLngBounds)
            }
            .setMapLoadedListener {
                // Once the map has loaded, pharmacies are loaded if the list is empty, and the
                // nearby search runs only with location permission.
                viewModel.loadPharmaciesIfEmpty()
               if (hasLocationPermissions()) viewModel.loadNearbyPharmacies()
            }
            .setClusterClickListener { cluster ->
                viewModel.tryCameraPosition(cluster.items)
            }
            .setItemClickListener { item ->
                when {
                    // The two known item types take different paths: an online result opens its
                    // detail screen, a stored pharmacy requests more details by id.
                    item is FoundOnlinePharmacyClusterItem -> navigation.displayPharmacy(item.pharmacySearch)
                    item is LocalStoragePharmacyClusterItem -> viewModel.loadMoreDetails(item.pharmacy.id)
                    else -> map.logWarning("Unsupported cluster item type= $item")
                }
            }
            .build(map)
    }

    /**
     * Returns false on both paths; when a GPS or permission dialog is shown, the refresh is
     * skipped.
     */
    private fun refreshLocationState(): Boolean {
        if (checkLocationAndPermission()) return false
        requestPharmacyRefresh()
        return false
    }

    private fun applyCameraUpdateIfLoaded(
        map: GoogleMap,
        cameraUpdate: CameraUpdate
    ) {
        val loadingLayout = requireView().findViewById<LoadingLayout>(R.id.uiMelreRelLoading)
        // If the loading layout has no size yet, the camera move is deferred to a one-shot global
        // layout listener that fires once the layout reports a size.
        if (loadingLayout.hasSize()) {
            moveCamera(map, cameraUpdate)
        } else {
            requireView().findViewById<LoadingLayout>(R.id.uiMelreRelLoading).addOnGlobalLayoutListenerOnce(
                lambdaCallQualifier = { this.hasSize() },
                lambda = { moveCamera(map, cameraUpdate) }
            )
        }
    }

    private fun requestPharmacyRefresh() {
        melreRelViewModel.loadNearbyPharmacies()
    }

    private fun showPermissionDialog() {
        // Disposing the previous dialog first keeps this field tracking only the most recent
        // permission dialog.
        permissionDialogDisposable.dispose()
        permissionDialogDisposable = LocationPermissionDialog(requireActivity()).showDialog()
    }

    private fun showGpsDialog() {
        gpsDialogDisposable.dispose()
        gpsDialogDisposable = LocationDialog(requireActivity()).show()
    }

    private fun showNetworkDialog() {
        networkDialogDisposable.dispose()
        // Confirming the dialog retries the nearby search on the stored view model.
        networkDialogDisposable = ConfirmDialogBuilder(
            activity = requireActivity(),
            onConfirm = { _: DialogInterface -> melreRelViewModel.loadNearbyPharmacies() }
        ).show()
    }

    /**
     * GPS is checked before permission, so with both missing only the GPS dialog appears; true
     * means a dialog was shown.
     */
    private fun checkLocationAndPermission(): Boolean {
        if (!locationManager.isLocationEnabled) {
            showGpsDialog()
            return true
        }
        if (!hasLocationPermissions()) {
            showPermissionDialog()
            return true
        }
        return false
    }

    /**
     * This extends the GPS and permission checks with a final network check; with GPS off and no
     * network, only the GPS dialog is shown.
     */
    private fun checkLocationAndNetwork(): Boolean =
        when {
            !locationManager.isLocationEnabled -> {
                showGpsDialog()
                true
            }
            !hasLocationPermissions() -> {
                showPermissionDialog()
                true
            }
            !networkUtils.isNetworkAvailable -> {
                showNetworkDialog()
                true
            }
            else -> false
        }

    private fun ensureLocationReady() {
        if (checkLocationAndNetwork()) {
            return
        }
        requestPharmacyRefresh()
    }

    private fun moveCamera(
        map: GoogleMap,
        cameraUpdate: CameraUpdate
    ) {
        map.moveCamera(cameraUpdate)
    }

    /**
     * A new composite is built on every call, holding whatever the three dialog fields reference
     * at that moment.
     */
    private fun createDisposableBag(): CompositeDisposable =
        CompositeDisposable().apply {
            addAll(permissionDialogDisposable, gpsDialogDisposable, networkDialogDisposable)
        }

    /**
     * Both fine and coarse location must be granted; one alone counts as no permission.
     */
    private fun hasLocationPermissions(): Boolean =
        requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                requireActivity().hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    companion object {
        fun create() = MelreRelMapFragment()
    }
}
