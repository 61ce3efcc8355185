/*
 * Holds the state for a pharmacy details screen. load starts three independent requests, and each
 * result lands in its own LiveData. melreRel switches the app pharmacy and then asks the view to
 * restart. Request failures become PharmacyError values on state, except a failed details load,
 * which is only printed. Every subscription goes into one CompositeDisposable, which is cleared
 * with the ViewModel.
 */
package dalrezo

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import app.injection.CustomerNumberChangeCompletable
import app.injection.ResolvableNavigationIntentMaybe
import app.injection.ResolvablePhoneIntentMaybe
import app.ui.helpers.LoggingErrorConsumer
import retrofit.UnsupportedApiException
import app.streams.PharmacySearchDetailsSource
import app.tracking.TrackingManager as AnalyticsTracker
import app.ui.helpers.register
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacySearchDetails
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DalreZoViewModel @Inject constructor(
    private val loadPharmacySearchDetails: PharmacySearchDetailsSource,
    private val getDirectionsIntentUseCase: ResolvableNavigationIntentMaybe,
    private val getPhoneIntentUseCase: ResolvablePhoneIntentMaybe,
    private val changeAppPharmacyUsecase: CustomerNumberChangeCompletable,
    private val trackingManager: AnalyticsTracker
) : ViewModel() {

    /**
     * Collects every subscription started here so that onCleared can dispose of them together.
     */
    private val composite = CompositeDisposable()
    private val detailsLiveData = MutableLiveData<PharmacySearchDetails>()
    private val phoneIntentLiveData = MutableLiveData<Pair<String, Intent>>()
    private val directionsIntentLiveData = MutableLiveData<Intent>()
    private val navigationActionLiveData = MutableLiveData<NavigationAction>()
    /**
     * Receives the PharmacyError values built by errorConsumer and is exposed read-only through
     * state.
     */
    private val stateLiveData = SingleEventLiveData<PharmacyError>()

    val navigationAction: MutableLiveData<NavigationAction> get() = navigationActionLiveData
    val directionsIntent: MutableLiveData<Intent> get() = directionsIntentLiveData
    val state: LiveData<PharmacyError> get() = stateLiveData
    val details: LiveData<PharmacySearchDetails> get() = detailsLiveData
    val phoneIntent: MutableLiveData<Pair<String, Intent>> get() = phoneIntentLiveData

    /**
     * On success this triggers a restart request and tracking. A failure posts ChangingPharmacy,
     * or UnsupportedApi when the error is an UnsupportedApiException.
     */
    fun melreRel(customerNumber: String) {
        changeAppPharmacyUsecase.start(customerNumber)
                .subscribe(::onMelreRelSuccess, errorConsumer("Could not change app pharmacy for $customerNumber", { PharmacyError.ChangingPharmacy(it) }))
                .register(composite)
    }

    /**
     * The three requests do not depend on each other, so their LiveData values can arrive in any
     * order.
     */
    fun load(pharmacy: PharmacySearch) {
        loadPharmacySearchDetails.start(pharmacy)
                .subscribe({ detailsLiveData.setValue(it) }, LoggingErrorConsumer("Could not load details for $pharmacy", Throwable::printStackTrace))
                .register(composite)

        loadDirectionsIntent(pharmacy)
        loadPhoneIntent(pharmacy)
    }

    private fun loadDirectionsIntent(pharmacySearch: PharmacySearch) {
        // Uses setValue, so the result must be delivered on the main thread. Failures become
        // Generic or UnsupportedApi.
        getDirectionsIntentUseCase.start(pharmacySearch)
                .subscribe({ directionsIntent.setValue(it) }, errorConsumer("Could not create a navigationIntent for $pharmacySearch"))
                .register(composite)
    }

    private fun loadPhoneIntent(pharmacy: PharmacySearch) {
        // Pairs the phone number with its intent, so an observer gets both the number to show and
        // the intent to dial from one value.
        getPhoneIntentUseCase.start(pharmacy.contact.phone)
                .subscribe(
                    { phoneIntent.setValue(pharmacy.contact.phone to it) },
                    errorConsumer("Could not create a navigationIntent for $pharmacy")
                )
                .register(composite)
    }

    private fun onMelreRelSuccess() {

        // The restart is requested before the tracking call runs.
        navigationActionLiveData.setValue(NavigationAction.RESTART_APP)
        trackingManager.logMelreRel()
    }

    // Unsupported API errors are always reported as such; any other error goes through the mapper
    private fun errorConsumer(
            msg: String,
            errorMapper: (Throwable) -> PharmacyError = { PharmacyError.Generic(it) }
    ): Consumer<Throwable> = LoggingErrorConsumer(msg, { throwable ->
        throwable.printStackTrace()
        // For example, an IOException becomes Generic through the default mapper but
        // ChangingPharmacy through melreRel's mapper. An UnsupportedApiException becomes
        // UnsupportedApi in both cases.
        stateLiveData.setValue(
                if (throwable is UnsupportedApiException) PharmacyError.UnsupportedApi(throwable)
                else errorMapper(throwable)
        )
    })

    /**
     * Each variant keeps the original throwable, so the view can pick an upgrade prompt or a
     * message from it.
     */
    sealed class PharmacyError {

        abstract val throwable: Throwable

        data class UnsupportedApi(
                override val throwable: Throwable
        ) : PharmacyError()

        data class ChangingPharmacy(
                override val throwable: Throwable
        ) : PharmacyError()

        data class Generic(
                override val throwable: Throwable
        ) : PharmacyError()
    }

    override fun onCleared() {
        // Disposes of pending requests so that no callback writes to LiveData after the ViewModel
        // is cleared.
        composite.clear()
        super.onCleared()
    }

    enum class NavigationAction { GO_BACK, RESTART_APP }
}
