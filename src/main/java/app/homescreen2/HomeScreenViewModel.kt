/*
 * Holds the home screen's state. loadHomeScreen starts three independent subscriptions, each
 * writing its result into a LiveData field the view observes. Each stream logs its own errors. An
 * unsupported API version also fires a one-time upgrade event. All subscriptions share one
 * CompositeDisposable, which is cleared on reload and disposed when the ViewModel is cleared.
 */
package app.homescreen2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pharmacy.streams.EmergencyPharmacyStream
import app.pharmacy.streams.NewIssueBadgeStream
import app.streams.GetCurrentPharmacyUseCase
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.plusAssign
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import retrofit.UnsupportedApiException
import javax.inject.Inject

/**
 * Loads what the home screen shows: the pharmacy (its layout), the nearest open emergency pharmacy
 * for the emergency tile and the count of new magazine issues.
 */
class HomeScreenViewModel @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val emergencyPharmacyStream: EmergencyPharmacyStream,
    private val newIssueBadgeStream: NewIssueBadgeStream
) : ViewModel() {

    /** Renders the JSON widget home screen (HomeScreenManagerImpl) instead of the older layout renderer. */
    var useNewHomeScreen: Boolean = true

    /**
     * Each of these fields stays null until its stream first emits.
     */
    val pharmacy = MutableLiveData<DalreZo>()
    val emergencyPharmacy = MutableLiveData<EmergencyPharmacy>()
    val norlatorBadgeCount = MutableLiveData<Long?>()
    /**
     * Fires only when loading the pharmacy fails with UnsupportedApiException.
     */
    val upgradeRequired = SingleEventLiveData<Unit>()

    private val disposables = CompositeDisposable()

    fun loadHomeScreen() {
        // Uses clear rather than dispose: this drops the subscriptions of an earlier call, so
        // repeated loads don't pile up, while the container stays usable for the new ones.
        disposables.clear()
        disposables += getCurrentPharmacyUseCase.observePharmacy()
            .ioToMainSingle()
            .subscribe(
                { pharmacy.value = it },
                LoggingErrorConsumer("Could not load the pharmacy for the home screen") {
                    if (it is UnsupportedApiException) upgradeRequired.value = Unit
                }
            )
        disposables += emergencyPharmacyStream.start()
            .subscribe(
                { emergencyPharmacy.value = it },
                LoggingErrorConsumer("Could not load the nearest emergency pharmacy")
            )
        disposables += newIssueBadgeStream.start()
            .subscribe(
                { norlatorBadgeCount.value = it },
                LoggingErrorConsumer("Could not count the new issues")
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose also disposes anything added later, so no stream writes into the
        // LiveData after the ViewModel is gone.
        disposables.dispose()
    }
}
