/*
 * Exposes the interaction-check screen's state through single-event LiveData fields: legal-notice
 * acceptance with its text, the consent flag, the outcome of creating a check, and the entry being
 * shown. Creating a check subscribes to the use case's stream. Success is tracked and emitted as
 * Created. Failure becomes MaxFamsReached or NetworkError. Each subscription is kept in one
 * composite that onCleared disposes, so no result reaches a cleared ViewModel.
 */
package app.interaction

import androidx.lifecycle.ViewModel
import app.torvania.support.AppPreferences
import app.di.factories2.CreateInteractionEntryUseCase
import app.navigation3.PharmacyNavigator
import app.tracking.TrackingManager
import app.ui.helpers.addToComposite
import app.ui.helpers.logDebug
import app.ui.helpers.logErrorWithThrowable
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.TooManyInteractionCheckItemsException
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import interaction.detail.InteractionEvent
import javax.inject.Inject

class InteractionViewModel @Inject constructor(
    private val createInteractionCheckUseCase: CreateInteractionEntryUseCase,
    private val appPreferences: AppPreferences,
    private val navigationHelper: PharmacyNavigator,
    private val trackingManager: TrackingManager
) : ViewModel() {

    val legalNoticeState = SingleEventLiveData<Pair<Boolean, String>>()
    val consentState = SingleEventLiveData<Boolean>()
    val checkState = SingleEventLiveData<InteractionEvent>()
    val entryState = SingleEventLiveData<InteractionEntry>()
    /**
     * Collects every subscription started by createInteractionCheck so they can all be disposed
     * together.
     */
    private var disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Stores acceptance first, then re-reads it through showLegalNotice, so the emitted pair
     * reflects the stored value, e.g. (true, notice text).
     */
    fun acceptLegalNotice() {
        appPreferences.acceptInteractionConditions()
        showLegalNotice()
    }

    fun showLegalNotice() {
        val isAccepted = appPreferences.isInteractionConditionsAccepted
        // Notice text is read from preferences on every call, alongside the current acceptance
        // flag.
        val noticeInfo = appPreferences.getStringForKey("wwc.legalnotice")
        legalNoticeState.value = Pair(isAccepted, noticeInfo)
    }

    fun createInteractionCheck(items: List<Item>) {
        disposables.addToComposite(
            createInteractionCheckUseCase.createEntry(items)
                .subscribe({ entry ->
                    logDebug(that = this, message = "New interaction check: $entry")
                    // Tracking is logged only on success, before observers receive the Created
                    // event.
                    trackingManager.logNewInteractionCheck()
                    checkState.setValue(InteractionEvent.Created(entry))
                }, { error ->
                    logErrorWithThrowable(
                        that = this,
                        message = "Failed to create interaction check",
                        throwable = error
                    )
                    // Only TooManyInteractionCheckItemsException maps to MaxFamsReached with its
                    // preference text; any other error, network-related or not, becomes
                    // NetworkError carrying the items that were submitted.
                    val errorInfo = when (error) {
                        is TooManyInteractionCheckItemsException -> InteractionEvent.MaxFamsReached(
                            errorString = appPreferences.getStringForKey("wwc.apps.max_fams")
                        )
                        else -> InteractionEvent.NetworkError(
                            list = items
                        )
                    }
                    checkState.setValue(errorInfo)
                })
        )
    }

    fun goBack() {
        navigationHelper.openMainScreen()
    }

    /**
     * Logs the view to tracking, then emits the entry to observers.
     */
    fun trackEntry(interactionEntry: InteractionEntry) {
        trackingManager.logShowInteractionCheck()
        entryState.value = interactionEntry
    }

    /**
     * Emits the stored acceptance flag without changing it, unlike acceptLegalNotice, which writes
     * before emitting.
     */
    fun refreshConsent() {
        val isAccepted = appPreferences.isInteractionConditionsAccepted
        consentState.value = isAccepted
    }
}
