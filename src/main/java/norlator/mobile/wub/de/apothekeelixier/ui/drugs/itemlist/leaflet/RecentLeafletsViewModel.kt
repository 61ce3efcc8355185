/*
 * Supplies DrugListViewModel with the leaflet history, using the history load and delete use
 * cases, and tracks whether the leaflet terms are accepted. checkTermsAndConditions subscribes to
 * the acceptance stream, writes each value to termsAccepted and calls one of two callbacks.
 * acceptTermsAndConditions runs the accept use case, and on success checks again so that
 * termsAccepted is refreshed. Each operation keeps one disposable, which is disposed before a new
 * subscription replaces it.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import app.drug.AcceptFleetConditionsUseCase as AcceptLeafletConditionsUseCase
import app.drug.DeleteLeafletHistoryUseCase
import app.drug.LeafletHistoryDrugListUseCase
import app.drug.UpdateItemPairUseCase
import app.drug.UpdateItemSingle
import app.streams.TermsAcceptedStream
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class RecentLeafletsViewModel @Inject constructor(private val loadLeafletsHistoryUseCase: LeafletHistoryDrugListUseCase,
                                                  private val deleteLeafletHistoryUseCase: DeleteLeafletHistoryUseCase,
                                                  private val acceptLeafletTermsAndConditionsUseCase : AcceptLeafletConditionsUseCase,
                                                  private val hasUserAcceptedLeafletTermsUseCase : TermsAcceptedStream,
                                                  swapItemsUseCase: UpdateItemPairUseCase,
                                                  updateDrugInItemUseCase: UpdateItemSingle
) : DrugListViewModel(swapItemsUseCase, updateDrugInItemUseCase) {
    override fun loadItems() = loadLeafletsHistoryUseCase.start()
    override fun deleteCall(items: List<Item>) = deleteLeafletHistoryUseCase.start(items)

    /**
     * Both start out already disposed, so the first dispose() call is a no-op and needs no null
     * check.
     */
    private var acceptTermsDisposable: Disposable = Disposables.disposed()
    private var checkTermsDisposable: Disposable = Disposables.disposed()

    /**
     * The current state of the terms and conditions, false until checked.
     */
    val termsAccepted = SingleEventLiveData<Boolean>().apply { setValue(false) }

    fun checkTermsAndConditions(onAccepted: () -> Unit, onNotAccepted: () -> Unit) {
        // Dropping the earlier subscription stops an older check from still calling its callbacks
        // after this one starts.
        checkTermsDisposable.dispose()

        checkTermsDisposable = hasUserAcceptedLeafletTermsUseCase
            .start()
            .subscribe(
                { hasAccepted ->
                    termsAccepted.setValue(hasAccepted)
                    // This runs for every value the stream emits, so repeated emissions call the
                    // callbacks again each time.
                    if (hasAccepted) {
                        onAccepted()
                    } else {
                        onNotAccepted()
                    }
                },
                LoggingErrorConsumer("Could not load leaflet terms and conditions")
            )
    }

    /**
     * Checks the terms again so that [termsAccepted] reflects the new state.
     */
    private fun checkTermsThenLoad() {
        // Both callbacks are empty, so the only effect is the update to termsAccepted.
        checkTermsAndConditions(
            onAccepted = {},
            onNotAccepted = {}
        )
    }

    fun acceptTermsAndConditions() {
        acceptTermsDisposable.dispose()

        // The check runs only after the accept use case succeeds. A failure is only logged, and
        // termsAccepted keeps its old value.
        acceptTermsDisposable = acceptLeafletTermsAndConditionsUseCase
            .start()
            .subscribe(
                { checkTermsThenLoad() },
                LoggingErrorConsumer("Could not accept leaflet terms and conditions")
            )
    }

    override fun onCleared() {
        checkTermsDisposable.dispose()
        super.onCleared()
    }

}
