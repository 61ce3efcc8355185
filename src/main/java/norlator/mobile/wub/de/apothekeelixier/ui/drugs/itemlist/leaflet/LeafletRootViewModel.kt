/*
 * Exposes leaflet screen events to a view through three SingleEventLiveData fields, filled from
 * use-case streams this view model subscribes to. Each operation disposes its own previous
 * subscription before starting a new one, so at most one subscription of each kind is live, and
 * onCleared disposes all four. Accepting the terms starts a fresh terms check, whose result is
 * published to termsAccepted. Barcode items are only subscribed on ON_RESUME, so this object must
 * be added as an observer of a lifecycle.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import app.ui.helpers.ioToMainObservable
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithOptionalMsg
import app.ui.helpers.logErrorWithThrowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.ui.helpers.LoggingErrorConsumer
import app.streams.TermsAcceptedStream
import app.drug.AcceptFleetConditionsUseCase as AcceptLeafletConditionsUseCase
import app.drug.PendingDrugItemUseCase
import app.drug.SaveLeafletHistoryUseCase

class LeafletRootViewModel @Inject constructor(
    private val saveItemToLeafletHistoryUseCase: SaveLeafletHistoryUseCase,
    private val openPendingLeaflet: PendingDrugItemUseCase,
    private val hasUserAcceptedLeafletTermsUseCase: TermsAcceptedStream,
    private val acceptLeafletTermsAndConditionsUseCase: AcceptLeafletConditionsUseCase
) : ViewModel(), LifecycleObserver {

    // Events observed by the view
    val viewedItems: SingleEventLiveData<Item> = SingleEventLiveData()
    val barcodeItems: SingleEventLiveData<Item> = SingleEventLiveData()
    val termsAccepted: SingleEventLiveData<Boolean> = SingleEventLiveData()

    // Disposables
    private var viewedDisposable: Disposable = Disposables.empty()
    private var barcodeDisposable: Disposable = Disposables.empty()
    /**
     * Viewed and barcode start as empty disposables, terms and accept as already disposed ones; in
     * every case disposing before the first subscribe does nothing.
     */
    private var termsDisposable: Disposable = Disposables.disposed()
    private var acceptDisposable: Disposable = Disposables.disposed()

    /**
     * Disposes all subscriptions
     */
    override fun onCleared() {
        super.onCleared()

        // Disposing an empty or already disposed Disposable has no effect, so all four can be
        // disposed unconditionally.
        viewedDisposable.dispose()
        barcodeDisposable.dispose()
        termsDisposable.dispose()
        acceptDisposable.dispose()
    }

    // Only refreshes the accepted state; nothing else happens for either outcome
    private fun loadTermsStatus() = checkTermsAndConditions(
        onAccepted = {},
        onNotAccepted = {}
    )

    fun checkTermsAndConditions(onAccepted: () -> Unit, onNotAccepted: () -> Unit) {
        // Cancels a check still in flight so that a stale result cannot overwrite termsAccepted or
        // run outdated callbacks.
        termsDisposable.dispose()
        termsDisposable = hasUserAcceptedLeafletTermsUseCase.start().subscribe(
            { loaded: Boolean ->
                termsAccepted.value = loaded

                // termsAccepted is updated before either callback runs, so the callbacks already
                // see the new state.
                if(loaded) {
                    onAccepted()
                }
                else {
                    onNotAccepted()
                }
            },
            LoggingErrorConsumer("Could not load leaflet terms and conditions")
        )
    }

    /**
     * Saves given [viewedItem] as viewed
     */
    fun saveAsViewed(viewedItem: Item) {
        viewedDisposable.dispose()
        // Only the item of the returned history entry reaches viewedItems; on error it is logged
        // and nothing is emitted.
        viewedDisposable = viewedItem
            .let(saveItemToLeafletHistoryUseCase::findOrSaveHistory)
            .ioToMainSingle()
            .subscribe(
                { viewedItems.value = it.item },
                { logErrorWithOptionalMsg(throwable = it) }
            )
    }

    /**
     * Listens on resume for items to open from a scanned barcode.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribeForBarcode() {
        // Without this, every resume would add another subscription and publish each pending item
        // more than once.
        barcodeDisposable.dispose()
        barcodeDisposable = openPendingLeaflet.getPendingDrugItem()
            .ioToMainObservable()
            .subscribe(
                { barcodeItems.value = it },
                { logErrorWithThrowable(msg = "Error when retrieving pzn from barcode", throwable = it) }
            )
    }

    /**
     * Saves that user has accepted the leaflet terms and conditions, then reloads their status.
     */
    fun acceptTermsAndConditions() {
        acceptDisposable.dispose()
        // On success the check reruns with no-op callbacks, so only termsAccepted is refreshed
        // with the stored status.
        acceptDisposable = acceptLeafletTermsAndConditionsUseCase.start().subscribe(
            { loadTermsStatus() },
            LoggingErrorConsumer("Could not accept leaflet terms and conditions")
        )
    }
}
