/*
 * Backs a drug search screen. Typed queries wait out a debounce, then go through the search use
 * case into searchResults. Picking a drug either fetches its details by PZN or hands the drug back
 * through drugEvent. Each async job has its own Disposable field, which is disposed before it is
 * replaced, so only the newest request of each kind can deliver. onCleared disposes all of them.
 * The numbered tracking methods map a SearchScreen to a HomeMenuItem and forward it to one
 * TrackingManager call each.
 */
package app.drugsearch

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.factories.DrugsOrPznSearch
import app.di.factories.PznDrugSearch
import app.ui.helpers.LoggingErrorConsumer
import app.navigation.HomeMenuItem
import io.reactivex.disposables.Disposables
import app.streams.GetCurrentPharmacyUseCase
import app.tracking.TrackingManager
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithThrowable
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DrugSearchViewModel @Inject constructor(
    private val requestDrugDetailsUseCase: PznDrugSearch,
    private val searchDrugByQueryUseCase: DrugsOrPznSearch,
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val trackingManager: TrackingManager
) : ViewModel() {

    val pharmacyConfigEvent: SingleEventLiveData<PharmacyAppConfig> = SingleEventLiveData()
    val pznEvent: SingleEventLiveData<String> = SingleEventLiveData()
    val itemEvent: SingleEventLiveData<Pair<String, Item>> = SingleEventLiveData()
    val errorEvent: SingleEventLiveData<Pair<String, Throwable>> = SingleEventLiveData()
    val drugEvent: SingleEventLiveData<Drug> = SingleEventLiveData()
    /**
     * Starts as an empty list, so observers get a non-null value before updateSearchActions is
     * first called.
     */
    val searchActions: MutableLiveData<List<SearchAction>> = MutableLiveData<List<SearchAction>>().apply {
        setValue(ArrayList())
    }
    val searchResults: MutableLiveData<List<Drug>> = MutableLiveData()
    /**
     * Starts false. onQueryChanged sets it true as soon as the user types, before the debounced
     * search subscribes.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    /**
     * Starting each field as Disposables.empty() lets every method call dispose() before its first
     * request, with no null checks.
     */
    private var detailsDisposable: Disposable = Disposables.empty()
    private var searchDisposable: Disposable = Disposables.empty()
    private var debounceDisposable: Disposable = Disposables.empty()
    private var pharmacyDisposable: Disposable = Disposables.empty()

    fun loadPharmacy() {
        // Disposes any earlier pharmacy subscription, so repeated calls never leave two streams
        // writing pharmacyConfigEvent.
        pharmacyDisposable.dispose()
        pharmacyDisposable = getCurrentPharmacyUseCase.observePharmacy()
            .ioToMainSingle()
            .subscribe(
                { pharmacyConfigEvent.setValue(it.appConfig) },
                { logErrorWithThrowable("Problem with loading pharmacy", it) }
            )
    }

    fun onDrugSelected(drug: Drug) {
        // With exactly one product family there is nothing to choose, so its details are fetched
        // by PZN; if that PZN is null nothing happens. Zero families, or two or more, go out as
        // drugEvent instead.
        if (drug.details.productFams.size == 1) {
            val product = drug.details.productFams[0]
            product.pzn?.let { fetchDrugDetails(it) }
        } else {
            drugEvent.setValue(drug)
        }
    }

    fun searchByQuery(query: String) {
        // Cancels the previous search, so a slower earlier query cannot overwrite the results of a
        // newer one.
        searchDisposable.dispose()
        val search = searchDrugByQueryUseCase.start(query)

        // loading is passed to both the subscribe hook and the doFinally hook, and doFinally runs
        // on success, error or dispose. On error the results are replaced with an empty list
        // rather than left stale.
        searchDisposable = search.doOnSubscribe(
            FunctionConsumer(ShowLoadingOnSubscribe(loading))
        ).doFinally(
            HideLoadingOnRun(loading)
        ).subscribe(
            { searchResults.setValue(it) },
            LoggingErrorConsumer("Could not search for query") { searchResults.setValue(emptyList()) }
        )
    }

    /**
     * Every trackScreen method has the same shape: the number in the name says nothing, and the
     * event sent is whichever TrackingManager log method its body calls.
     */
    fun trackScreenOne(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logScanSuccess(menuItem)
    }

    fun trackScreenTwo(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logNewMedication(menuItem)
    }

    fun trackScreenThree(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logAddText(menuItem)
    }

    fun trackScreenFour(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logSelectFromList(menuItem)
    }

    fun trackScreenFive(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logAddPhoto(menuItem)
    }

    fun trackScreenSix(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logMedicationsFound(menuItem)
    }

    fun trackScreenSeven(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logScanner(menuItem)
    }

    fun trackScreenEight(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logMedicationSelected(menuItem)
    }

    fun trackScreenNine(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logSearchText(menuItem)
    }

    fun trackScreenTen(screen: SearchScreen) {
        val menuItem = screen.toTrackingScreen()
        trackingManager.logSpeechInput(menuItem)
    }

    /**
     * Only five SearchScreen subtypes have their own menu item; every other subtype is tracked as
     * UNKNOWN.
     */
    private fun SearchScreen.toTrackingScreen(): HomeMenuItem {
        return when (this) {
            is SearchScreen.Preorder -> HomeMenuItem.PREORDER
            is SearchScreen.Interaction -> HomeMenuItem.INTERACTION
            is SearchScreen.Leaflet -> HomeMenuItem.LEAFLET
            is SearchScreen.AlsaRia -> HomeMenuItem.MY_DRUGS
            is SearchScreen.Reminders -> HomeMenuItem.REMINDERS
            else -> HomeMenuItem.UNKNOWN
        }
    }

    /**
     * Disposes all four request fields, so no callback can set LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        detailsDisposable.dispose()
        searchDisposable.dispose()
        debounceDisposable.dispose()
        pharmacyDisposable.dispose()
    }

    /**
     * Stops only the details request; a pznEvent already emitted for it is not undone.
     */
    fun cancelDetailsRequest() {
        detailsDisposable.dispose()
    }

    fun onQueryChanged(query: String) {
        // Every keystroke disposes the pending timer, so only the last query in a pause runs. For
        // example, "as" at 0 ms and "asp" at 300 ms: the first timer is dropped and the search for
        // "asp" starts at about 1050 ms.
        debounceDisposable.dispose()
        if (query.isNotEmpty()) {
            loading.setValue(true)
            // Start the search only once the query has not changed for 750 ms
            debounceDisposable = Observable.create<Any> { searchByQuery(query) }
                .delaySubscription(750, TimeUnit.MILLISECONDS, Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe()
        } else {
            // An empty query cancels any running search and clears the results. loading is reset
            // here because no search will run to reset it.
            searchDisposable.dispose()
            searchResults.setValue(ArrayList())
            loading.setValue(false)
        }
    }

    fun fetchDrugDetails(pzn: String) {
        // Emitted before the request, and both outcomes are paired with the same pzn, so observers
        // can match each reply to its request.
        pznEvent.setValue(pzn)
        // Only the latest PZN's item or error is delivered; an earlier pending request is dropped.
        detailsDisposable.dispose()
        detailsDisposable = requestDrugDetailsUseCase.start(pzn)
            .subscribe(
                { itemEvent.setValue(pzn to it) },
                { errorEvent.setValue(pzn to it) }
            )
    }

    fun updateSearchActions(
        photoOptionEnabled: Boolean,
        freeTextOptionEnabled: Boolean,
        fromListOptionEnabled: Boolean,
        barcodeOptionEnabled: Boolean = true
    ) {
        // The order is fixed as BARCODE, FROM_LIST, PHOTO, FREETEXT, whatever order the flags are
        // passed in. With only the default barcode flag true, the result is [BARCODE].
        val actions = arrayListOf<SearchAction>()
        if (barcodeOptionEnabled) {
            actions.add(SearchAction.BARCODE)
        }
        if (fromListOptionEnabled) {
            actions.add(SearchAction.FROM_LIST)
        }
        if (photoOptionEnabled) {
            actions.add(SearchAction.PHOTO)
        }
        if (freeTextOptionEnabled) {
            actions.add(SearchAction.FREETEXT)
        }
        // postValue lets this run off the main thread; observers see the new list once it is
        // applied on the main thread.
        searchActions.postValue(actions)
    }

    companion object {}

    /**
     * Each action carries an icon and a title string. descriptionRes stays null for BARCODE and
     * FROM_LIST, which set no description.
     */
    enum class SearchAction(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int? = null
    ) {
        BARCODE(
            iconRes = R.drawable.ic_scaner,
            titleRes = R.string.barcode_scanner_title
        ),
        FROM_LIST(
            iconRes = R.drawable.ic_medicine,
            titleRes = R.string.search_action_list_title
        ),
        PHOTO(
            iconRes = R.drawable.ic_camera,
            titleRes = R.string.search_action_photo_title,
            descriptionRes = R.string.search_action_photo_desc
        ),
        FREETEXT(
            iconRes = R.drawable.ic_pen,
            titleRes = R.string.search_action_pen_title_drugs,
            descriptionRes = R.string.search_action_pen_desc
        )
    }
}
