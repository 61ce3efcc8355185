/*
 * Backs a pharmacy screen that shows search results either on a map or in a list, publishing
 * results, loading state, view mode, camera moves and one-shot error or status events through
 * LiveData. Each public action starts an Rx stream from an injected use case, and results are
 * written back into `pharmacies`. Nearby and visible-region searches merge into the current set,
 * while text searches replace it. Successful searches also derive bounds that move the camera.
 * `lastBounds` links camera moves, the small-move filter and list detail loading, and most
 * operations dispose their previous subscription so a newer request of the same kind replaces one
 * still in flight.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.melrerel

import android.location.Location
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.attachTo
import app.ui.helpers.debounce
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.ui.helpers.LoggingErrorConsumer
import app.pharmacy.map.LoadMissingInfoDisplayData
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy.map.PharmacySearchState
import app.pharmacy.map.PharmacySearchState.NearbySearchError
import app.pharmacy.map.PharmacySearchState.DalreZoError
import app.pharmacy.map.PharmacySearchState.SearchForBoundsError
import app.pharmacy.map.PharmacySearchState.TextSearchError
import app.pharmacy.map.ViewMode
import app.midedex.GermanyBoundsProvider
import app.midedex.PharmaciesForBoundsUseCase
import app.midedex.PharmacyBoundsMapper
import app.midedex.PharmacyClusterStream
import app.midedex.MideDexCameraFactory
import app.midedex.PharmacySearchStream
import app.reminder.ReminderObservable
import app.status.ConnectionState
import app.streams.ClusterBoundsSingle
import app.streams.LocalPharmacyClusterItemsSingle
import app.streams.MarkerVisibilityCheck
import app.streams.PharmacyClusterLoader
import app.streams.PharmacySearchSingle

/**
 * Scoped per activity, so every screen instance gets its own state; every subscription attached to
 * `compositeDisposable` is cleared in `onCleared`.
 */
@ActivityScope
class MelreRelViewModel @Inject constructor(
    private val loadPharmaciesForInput: PharmacySearchStream,
    private val loadNearByPharmaciesUseCase: PharmacyClusterStream,
    private val generateBoundsForPharmacies: PharmacyBoundsMapper,
    private val defaultViewUpdateUseCase: GermanyBoundsProvider,
    private val searchForBoundsCluster: PharmaciesForBoundsUseCase,
    private val cameraUpdateUseCase: MideDexCameraFactory,
    private val loadLocalStoragePharmaciesUseCase: LocalPharmacyClusterItemsSingle,
    private val checkIfNotEnoughVisibleClusterItemsUseCase: MarkerVisibilityCheck,
    private val loadMoreDetailsUseCase: PharmacySearchSingle,
    private val clusterItemsBoundsUseCase: ClusterBoundsSingle,
    private val loadMissingDetailsUseCase: PharmacyClusterLoader,
    private val listenToGoogleApiStatusUseCase: ReminderObservable
) : ViewModel(), LifecycleObserver {

    /**
     * Current cluster items for both the map and list views; empty or null is treated as "nothing
     * loaded" by `hasPharmacies`.
     */
    val pharmacies = MutableLiveData<Collection<PharmacyClusterItem>>()
    val loading = MutableLiveData<Boolean>()
    val viewMode = MutableLiveData<ViewMode>()
    val cameraBounds = MutableLiveData<CameraUpdate>()
    val pharmacySearch = MutableLiveData<PharmacySearch>()
    /**
     * One-shot channel for per-operation failures, each carrying the input that failed, such as
     * bounds, a customer id or search text.
     */
    val detailsEvents = SingleEventLiveData<PharmacySearchState>()
    val googleApiStatusEvents = SingleEventLiveData<ConnectionState>()
    /**
     * Reset to null in `resetState`; the helper is given 400L as its debounce interval.
     */
    val debouncedCenter = MutableLiveData<LatLng>().debounce(400L)

    /**
     * Last region accepted by `newVisibleRegion` or applied to the camera; used to filter small
     * moves, to restore the camera and as context for list detail loading.
     */
    private var lastBounds: LatLngBounds? = null

    /**
     * Starts already disposed, so the first `dispose()` before resubscribing does nothing.
     */
    private var visibleRegionDisposable: Disposable = Disposables.disposed()
    private var clusterDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable = CompositeDisposable()
    private var pharmaciesDisposable = Disposables.empty()
    private var detailsDisposable = Disposables.empty()
    private var moreDetailsDisposable = Disposables.empty()
    private var cameraDisposable = Disposables.empty()
    private var googleApiDisposable = Disposables.empty()

    init {
        viewMode.postValue(ViewMode.MAP)
    }

    /**
     * Error paths always clear the loading flag before running the extra handler, which also
     * covers streams that have no `doFinally`.
     */
    private fun createErrorConsumer(msg: String, function: (Throwable) -> Unit = {}): Consumer<Throwable> {
        return LoggingErrorConsumer(msg) {
            loading.postValue(false)
            function(it)
        }
    }

    /**
     * Sets the value directly, so the caller must already be on the main thread.
     */
    private fun postMapError(bounds: LatLngBounds, error: Throwable) {
        val event = SearchForBoundsError(bounds, error)
        detailsEvents.value = event
    }

    /**
     * Unlike `loadPharmacies`, this does not cancel an earlier request, and its result replaces
     * `pharmacies` outright.
     */
    private fun loadLocalPharmacies() {
        loadLocalStoragePharmaciesUseCase.start()
            .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loading)))
            .doFinally(HideLoadingOnRun(loading))
            .subscribe({ pharmacies.value = it }, createErrorConsumer("Could not load local storage pharmacies"))
            .attachTo(compositeDisposable)
    }

    /**
     * Disposing the previous stream first means a slow earlier search cannot overwrite the result
     * of a newer one. Per RxJava, `doFinally` also runs on dispose, which hides the loading
     * indicator.
     */
    private fun loadPharmacies(stream: Single<out Collection<PharmacyClusterItem>>, errorMessage: String) {
        pharmaciesDisposable.dispose()
        pharmaciesDisposable =
            stream
                .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loading)))
                .doFinally(HideLoadingOnRun(loading))
                .subscribe({ pharmacies.value = it }, createErrorConsumer(errorMessage))
                .attachTo(compositeDisposable)
    }

    /**
     * Asks the visibility check whether the current items cover this region and searches only if
     * it says yes. The check is skipped when nothing has been loaded yet, unless `forceCheck` is
     * set.
     */
    fun newVisibleRegion(bounds: LatLngBounds, forceCheck: Boolean = false) {
        if (!hasPharmacies() && !forceCheck) {
            // early return does not require to load any details or search for other pharmacies
            return
        }

        lastBounds?.let {
            val lastCenter = it.center
            val currentCenter = bounds.center
            val last = Location("").apply {
                latitude = lastCenter.latitude
                longitude = lastCenter.longitude
            }
            val current = Location("").apply {
                latitude = currentCenter.latitude
                longitude = currentCenter.longitude
            }
            // Distance is in meters (Android `Location.distanceTo`). A center shift of 50 m is
            // ignored, while 70 m continues.
            val averageMeters = 61.6
            if (last.distanceTo(current) < averageMeters) {
                // ignore small camera moves
                return
            }
        }

        // Updated only after passing the filter, so the comparison is against the last accepted
        // center. Example: two successive 40 m pans compare as 40 (ignored), then 80 (accepted).
        lastBounds = bounds

        visibleRegionDisposable.dispose()
        visibleRegionDisposable =
            checkIfNotEnoughVisibleClusterItemsUseCase
                .start(bounds, pharmacies.value.orEmpty())
                .subscribe({ shouldSearch ->
                    if (shouldSearch) {
                        searchForVisiblePharmacies(bounds)
                    }
                }, createErrorConsumer("Could not resolve if should search for $bounds"))
    }

    /**
     * Clears every attached subscription, then disposes the tracked ones individually.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        pharmaciesDisposable.dispose()
        cameraDisposable.dispose()
        googleApiDisposable.dispose()
        super.onCleared()
    }

    /**
     * Re-subscribing replaces any earlier listener; errors are only printed and produce no event.
     */
    fun observeGoogleApis() {
        googleApiDisposable.dispose()
        googleApiDisposable =
            listenToGoogleApiStatusUseCase.start()
                .subscribe({ googleApiStatusEvents.value = it }, Throwable::printStackTrace)
    }

    /**
     * Index range example with `minRange` 20: (-1, 5) becomes 0..20, and (3, 40) stays 3..40. The
     * loader's result replaces `pharmacies`.
     */
    fun onListDisplayChange(firstVisible: Int, lastVisible: Int) {
        val currentPharmacies = pharmacies.value.orEmpty()
        val request =
            LoadMissingInfoDisplayData(
                allKnownPharmacies = currentPharmacies.toList(),
                lastMapVisibleRegion = lastBounds,
                visibleListIndexRange = firstVisible.coerceAtLeast(0)..lastVisible.coerceAtLeast(minRange)
            )
        detailsDisposable.dispose()
        detailsDisposable =
            loadMissingDetailsUseCase.start(request)
                .subscribe({ pharmacies.value = it }, createErrorConsumer("Could not load results for $request"))
    }

    /**
     * Receives only the fresh search result, before merging, so the camera frames the new hits
     * rather than everything known.
     */
    private fun pullCameraForPharmacies(pharmacies: List<PharmacyClusterItem>) {
        cameraDisposable.dispose()
        cameraDisposable =
            generateBoundsForPharmacies.start(pharmacies)
                .subscribe({
                    applyCameraBounds(it)
                }, createErrorConsumer("Could not pull camera for $pharmacies"))
                .attachTo(compositeDisposable)
    }

    /**
     * With `resetOnCreation` false, view mode, loaded pharmacies and camera survive, and only
     * transient values are cleared.
     */
    fun resetState(resetOnCreation: Boolean = true) {
        if (resetOnCreation) {
            viewMode.value = ViewMode.MAP
            pharmacies.value = listOf()
            cameraBounds.value = null
        }
        loading.value = false
        debouncedCenter.value = null
        pharmacySearch.value = null
        detailsEvents.value = null
    }

    fun clearState() {
        resetState(false)
    }

    /**
     * The merge runs when the result arrives, so it reads `pharmacies` at that moment. `toSet()`
     * drops items that are equal to ones already present.
     */
    private fun searchForVisiblePharmacies(bounds: LatLngBounds) {
        val errorMessage = "Could not load pharmacies for $bounds"
        // `doOnError` emits the map error event before `loadPharmacies`' error consumer logs and
        // clears loading.
        searchForBoundsCluster.start(bounds)
            .doOnError { postMapError(bounds, it) }
            .map { (pharmacies.value.orEmpty() + it).toSet() }
            .let {
                loadPharmacies(it, errorMessage)
            }
    }

    /**
     * Records the bounds so `restoreLastBounds` and the small-move filter see the camera's target.
     * `postValue` lets this be called from any thread.
     */
    private fun applyCameraBounds(latLngBounds: LatLngBounds) {
        lastBounds = latLngBounds
        cameraBounds.postValue(cameraUpdateUseCase.createCameraUpdate(latLngBounds))
    }

    /**
     * A null mode counts as not LIST and switches to LIST.
     */
    fun toggleViewMode() {
        viewMode.value =
            if (viewMode.value == ViewMode.LIST) ViewMode.MAP else ViewMode.LIST
    }

    fun hasPharmacies(): Boolean = pharmacies.value.orEmpty().isNotEmpty()

    /**
     * A failure emits `DalreZoError` with the customer id, in addition to logging.
     */
    fun loadMoreDetails(customerId: String) {
        moreDetailsDisposable.dispose()
        moreDetailsDisposable =
            loadMoreDetailsUseCase.start(customerId)
                .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loading)))
                .doFinally(HideLoadingOnRun(loading))
                .subscribe({
                    pharmacySearch.value = it
                }, createErrorConsumer("Could not read more details for $customerId") {
                    detailsEvents.value = DalreZoError(customerId, it)
                }).attachTo(compositeDisposable)
    }

    /**
     * The camera is pulled from the nearby result alone, while the published list is the union
     * with existing items.
     */
    fun loadNearbyPharmacies() {
        loadNearByPharmaciesUseCase.start()
            .doOnSuccess(this::pullCameraForPharmacies)
            .map { (pharmacies.value.orEmpty() + it).toSet() }
            .doOnError { detailsEvents.value = NearbySearchError(it) }
            .let { loadPharmacies(it, "Could not load nearby pharmacies") }
    }

    /**
     * Avoids replacing results already on screen with locally stored ones.
     */
    fun loadPharmaciesIfEmpty() {
        if (hasPharmacies()) return
        loadLocalPharmacies()
    }

    /**
     * Not merged: a text search replaces the whole current set with its results.
     */
    fun loadPharmacyList(input: String) {
        loadPharmaciesForInput.start(input)
            .doOnSuccess(this::pullCameraForPharmacies)
            .doOnError { detailsEvents.value = TextSearchError(input, it) }
            .let { loadPharmacies(it, "Could not load pharmacies for $input") }
    }

    /**
     * Priority is the last known bounds, then the provider's default bounds. If there are no last
     * bounds but a camera update already exists, nothing is applied.
     */
    fun restoreLastBounds() {
        val bounds = lastBounds ?: run {
            if (cameraBounds.value != null) return
            defaultViewUpdateUseCase.bounds
        }
        applyCameraBounds(bounds)
    }

    /**
     * Returns true as soon as an asynchronous bounds computation starts; the camera moves later.
     * An empty collection returns false and leaves the camera unchanged.
     */
    fun tryCameraPosition(items: Collection<ClusterItem>): Boolean {
        return if (items.isEmpty()) {
            false
        } else {
            clusterDisposable.dispose()
            clusterDisposable =
                clusterItemsBoundsUseCase.start(items)
                    .subscribe({
                        applyCameraBounds(it)
                    }, createErrorConsumer("Could not process $items for camera position"))
                    .attachTo(compositeDisposable)
            true
        }
    }

    companion object {
        /**
         * Lower bound for the end of the list index range sent by `onListDisplayChange`.
         */
        private const val minRange = 20
    }
}
