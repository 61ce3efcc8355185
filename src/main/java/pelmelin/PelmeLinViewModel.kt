/*
 * Holds the state of an emergency pharmacy search screen: the search input, the result state, list
 * or map mode, the preview selection and one-shot camera bounds. A location refresh first combines
 * the provider-enabled and permission streams and passes the pair to LocationStateHandler with
 * three callbacks. With permission, the current location is loaded and fed into search, which runs
 * the pharmacy search and writes Loading, then Success or Error, into results. Each Rx
 * subscription has its own Disposable, which is disposed before it is replaced so a stale response
 * can't overwrite newer state; onCleared disposes all of them.
 */
package pelmelin

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.pharmacy.injection.CurrentLocationSource
import app.pharmacy.map.ViewMode
import app.streams.ClusterBoundsSingle
import app.streams.EmergencyPharmacySearch
import app.streams.LocationEnabledCheck
import app.streams.LocationPermissionStream
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.emergency.WithPharmacyResults
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Calendar
import javax.inject.Inject

@ActivityScope
class PelmeLinViewModel @Inject constructor(
    private val loadCurrentLocationUseCase: CurrentLocationSource,
    private val hasLocationPermissionUseCase: LocationPermissionStream,
    private val hasLocationProviderEnabledUseCase: LocationEnabledCheck,
    private val clusterItemsBoundsUseCase: ClusterBoundsSingle,
    private val searchByInputUseCase: EmergencyPharmacySearch,
    private val deviceType: DeviceType
) : ViewModel() {
    companion object {
        /**
         * Used only to seed viewMode, so a new instance opens in map mode.
         */
        private val defaultViewMode = ViewMode.MAP
    }

    /**
     * Emits location
     */
    private val mapLocation: LiveData<Location?>
        get() = MutableLiveData(searchInput.value?.location)

    /**
     * Current state of search
     */
    val results = MutableLiveData<PharmacyResult>()

    /**
     * State: List / Map
     */
    val viewMode = MutableLiveData<ViewMode>().apply { value = defaultViewMode }

    /**
     * State: Preview is shown / hidden
     */
    private val selectedPreviewState = MutableLiveData<PreviewState?>()

    /**
     * Read-only view of selectedPreviewState, so callers change it only through showPreview and
     * clearPreview.
     */
    val selectedPreview: LiveData<PreviewState?>
        get() = selectedPreviewState

    /**
     * Update map UI bounds or camera position
     */
    val cameraBounds = SingleEventLiveData<LatLngBounds>()

    /**
     * Current search configuration
     */
    val searchInput = MutableLiveData(
        EmergencySearchInput(
            date = Calendar.getInstance()
        )
    )

    /**
     * Disposables
     */
    private var locationDisposable: Disposable = Disposables.empty()
    /**
     * Every slot starts as Disposables.empty(), so calling dispose() before the first real
     * subscription does nothing.
     */
    private var pharmacyDisposable: Disposable = Disposables.empty()
    private var pendingDisposable: Disposable = Disposables.empty()
    private var permissionDisposable: Disposable = Disposables.empty()
    private var cameraDisposable: Disposable = Disposables.empty()
    private var searchDisposable: Disposable = Disposables.empty()

    /**
     * Null only if searchInput has been set to null; the initial input always carries today's
     * Calendar.
     */
    val searchDate get() = searchInput.value?.date

    fun isListMode(): Boolean {
        return viewMode.value == ViewMode.LIST
    }

    /**
     * Switch between list and map mode
     */
    fun toggleViewMode() {
        // A null mode counts as not LIST, so toggling from null gives LIST.
        viewMode.value = if (viewMode.value == ViewMode.LIST) ViewMode.MAP else ViewMode.LIST
    }

    fun refreshLocation(forceForCurrentLocation: Boolean = false) {
        // Skipped when pharmacies are already shown, unless forced. For example, a Success with
        // three pharmacies and no force leaves everything unchanged.
        if (forceForCurrentLocation || hasPharmacyResults().not()) {
            checkLocationAvailability(
                onHasPermissions = {
                    updatePharmacies()
                },
                onNoLocationProviders = {
                    results.value = PharmacyResult.LocationProvidersDisabled(currentPharmacies())
                },
                defaultAction = { results.value = PharmacyResult.NoLocationPermission(currentPharmacies()) }
            )
        }
    }

    fun selectPharmacy(selectedEmergencyPharmacy: EmergencyPharmacy) {
        // Replaces the whole result with a one-element Success, so the other pharmacies are
        // dropped from results.
        results.value = PharmacyResult.Success(listOf(selectedEmergencyPharmacy))
    }

    /**
     * Replace the current result with a success holding the current pharmacies
     */
    fun retainResults() {
        // Accepts any WithPharmacyResults, not just Success, so pharmacies carried by a
        // location-problem result survive. Any other result becomes an empty Success.
        val pharmacies = (results.value as? WithPharmacyResults)?.pharmacies ?: emptyList()
        results.value = PharmacyResult.Success(pharmacies)
    }

    /**
     * Update view bounds
     */
    fun updateCameraBounds() {
        // mapLocation is rebuilt from searchInput on every read, so this uses the location of the
        // latest search. With no location, cameraBounds is left unchanged.
        mapLocation.value?.let {
            // Bounds built from one point have zero size at that point, centring the camera on the
            // search location.
            cameraBounds.value = LatLngBounds.builder().include(LatLng(it.latitude, it.longitude)).build()
        }
    }

    /**
     * Clear map preview state
     */
    fun clearPreview() {
        selectedPreviewState.value = null
    }

    /**
     * Update map preview state to show given [pharmacy]
     */
    fun showPreview(pharmacy: EmergencyPharmacy) {
        // Tablets get the card preview; every other device gets the full-size one.
        selectedPreviewState.value = when (deviceType.isTablet) {
            true -> PreviewState.CardPreview(pharmacy)
            false -> PreviewState.FullSize(pharmacy)
        }
    }

    /**
     * Clear the result unless it is a success with pharmacies
     */
    fun clearEmptyResults() {
        // A Success with an empty list, Loading, Error and the location results all become null.
        // Only a Success with pharmacies is kept.
        results.value = when (val result = results.value) {
            is PharmacyResult.Success -> result.takeIf { result.pharmacies.isNotEmpty() }
            else -> null
        }
    }

    /**
     * Only Success counts here, so after Loading or Error the location-problem results get an
     * empty list.
     */
    private fun currentPharmacies(): List<EmergencyPharmacy> {
        return (results.value as? PharmacyResult.Success)?.pharmacies ?: emptyList()
    }

    /**
     * Perform new search for pharmacies
     */
    fun search(
        searchText: String = searchInput.value?.searchText.orEmpty(),
        location: Location? = searchInput.value?.location,
        date: Calendar = searchInput.value?.date ?: Calendar.getInstance()
    ) {
        // Every default argument reads the current input, so search() with no arguments reruns the
        // same query. The !! relies on searchInput never being set to null.
        searchInput.value = searchInput.value!!.copy(searchText, location, date)
        loadSearchResults()
    }

    /**
     * Cancel request on destroy
     */
    override fun onCleared() {
        locationDisposable.dispose()
        pharmacyDisposable.dispose()
        pendingDisposable.dispose()
        permissionDisposable.dispose()
        cameraDisposable.dispose()
        searchDisposable.dispose()
        super.onCleared()
    }

    /**
     * Calculate camera bounds for the given map markers
     */
    fun calculateCameraPosition(items: Collection<ClusterItem>): Boolean {
        return when {
            // Returns false without subscribing when there are no markers. Otherwise it returns
            // true right away, and cameraBounds is set later, when the async result arrives.
            items.isEmpty() -> false
            else -> {
                // Disposing first means only the latest bounds calculation can write cameraBounds.
                cameraDisposable.dispose()
                cameraDisposable = clusterItemsBoundsUseCase.start(items)
                    .subscribe(
                        { cameraBounds.value = it },
                        LoggingErrorConsumer("Could not process $items for camera position")
                    )
                true
            }
        }
    }

    /**
     * Handle error using given [mapper]
     */
    private fun errorHandler(
        mapper: (Throwable) -> PharmacyResult = { PharmacyResult.Error(it) }
    ): (Throwable) -> Unit = {
        results.value = mapper.invoke(it)
        it.printStackTrace()
    }

    private fun loadSearchResults() {
        val input = searchInput.value!!
        when {
            // With blank text and no location there is nothing to search, so results keeps its old
            // value.
            input.searchText.isBlank() && input.location == null -> Unit
            else -> {
                searchDisposable.dispose()
                // Loading is set when the stream is subscribed, and the earlier search has been
                // disposed, so its late result can't replace this one.
                searchDisposable = searchByInputUseCase
                    .start(input)
                    .doOnSubscribe { results.value = PharmacyResult.Loading }
                    .subscribe(
                        { results.value = PharmacyResult.Success(it) },
                        LoggingErrorConsumer("Could not search by search $input") {
                            results.value = PharmacyResult.Error(it)
                            it.printStackTrace()
                        }
                    )
            }
        }
    }

    private fun hasPharmacyResults(): Boolean {
        // True only when searchInput is non-null and the result carries a non-empty pharmacy list.
        // A null from the safe calls fails the == true test.
        return searchInput.value?.let { (results.value as? WithPharmacyResults)?.pharmacies?.isNotEmpty() } == true
    }

    private fun updatePharmacies() {
        pharmacyDisposable.dispose()
        // A location emission starts search with empty text and that location, so any typed search
        // text is replaced by a location-only search.
        pharmacyDisposable = loadCurrentLocationUseCase.start()
            .doOnSubscribe { results.value = PharmacyResult.Loading }
            .subscribe({ search("", it) }, errorHandler { PharmacyResult.Error(it) })
    }

    private fun checkLocationAvailability(
        onHasPermissions: () -> Unit,
        onNoLocationProviders: () -> Unit,
        defaultAction: () -> Unit
    ) {
        permissionDisposable.dispose()
        // The pair is (providers enabled, location permission), in that order, matching the
        // flatMap below.
        val handler: (Pair<Boolean, Boolean>) -> Unit =
            LocationStateHandler(onHasPermissions, onNoLocationProviders, defaultAction)
        // The permission stream is subscribed once for each provider-enabled value and emits them
        // paired. Errors from either stream become PharmacyResult.Error.
        permissionDisposable = hasLocationProviderEnabledUseCase.start()
            .flatMap { hasProvidersEnabled ->
                hasLocationPermissionUseCase.start()
                    .map { hasLocationPermissions -> hasProvidersEnabled to hasLocationPermissions }
            }
            .subscribe(
                handler,
                errorHandler()
            )
    }

    /**
     * Chosen by showPreview based on the device type, and null when no preview is shown.
     */
    sealed class PreviewState {
        data class FullSize(
            val pharmacy: EmergencyPharmacy
        ) : PreviewState()

        data class CardPreview(
            val pharmacy: EmergencyPharmacy
        ) : PreviewState()
    }
}
