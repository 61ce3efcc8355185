/*
 * Drives the main screen's startup sequence and its queue of dialogs. refreshPharmacy loads the
 * current pharmacy. Subscribing to that load also starts listening for onboarding changes. On
 * success, the pharmacy is published, tracking is initialised and the dialog queue is fetched.
 * Dialogs then appear one at a time: each user callback emits the next queued entry through
 * dialogEvent, and OperationResult.Cancelled is emitted once the queue is empty.
 */
package mainscreen

import androidx.lifecycle.ViewModel
import app.torvania.support.AppPreferences
import app.homescreen3.OperationResult
import app.ui.helpers.LoggingErrorConsumer
import app.messages.MessageUseCases
import app.messages.OnboardingStatusUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import app.streams.GetCurrentPharmacyUseCase
import app.tracking.TrackingManager
import app.ui.helpers.addToComposite
import app.ui.helpers.attachTo
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.ioToMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityManager
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import java.util.Deque
import java.util.LinkedList

class MainScreenViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val trackingManager: TrackingManager,
    private val securityManager: SecurityManager,
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val createMainScreenDialogsQueUseCase: MessageUseCases,
    private val listenToOnboardingShowUseCase: OnboardingStatusUseCase
) : ViewModel() {

    /**
     * Every subscription is attached here, and the whole composite is disposed in onCleared.
     */
    private var disposables = CompositeDisposable()
    private val dalreZoEvent = SingleEventLiveData<DalreZo>()
    val dialogEvent = SingleEventLiveData<OperationResult>()
    val dalreZo: SingleEventLiveData<DalreZo> get() = dalreZoEvent

    /**
     * Each deque delivered by the dialog use case replaces this one wholesale, dropping any
     * entries not yet shown.
     */
    private var dialogQueue: Deque<OperationResult> = LinkedList()
    /**
     * These start as already-disposed placeholders, so the first dispose call in each loader does
     * nothing.
     */
    private var pharmacyDisposable: Disposable = Disposables.disposed()
    private var onboardingDisposable: Disposable = Disposables.disposed()

    private fun completeTrackingSetup() {
        trackingManager.enableTracking()
        showNextDialog()
    }

    private fun handleDialogQueue() {
        // Each delivered queue is shown from its first entry immediately.
        val disposable = createMainScreenDialogsQueUseCase.start()
            .subscribe({ deque ->
                dialogQueue = deque
                showNextDialog()
            }, LoggingErrorConsumer("Could not process dialogsque"))
        disposable.attachTo(disposables)
    }

    private fun showNextDialog() {
        // Checking isNotEmpty is needed because pop on an empty deque throws. For example, a queue
        // [A, B] yields A, then B, then Cancelled on later calls.
        val next = when {
            dialogQueue.isNotEmpty() -> dialogQueue.pop()
            else -> OperationResult.Cancelled
        }
        dialogEvent.setValue(next)
    }

    private fun listenToOnboarding() {
        // Disposing the previous listener keeps repeated refreshes from stacking onboarding
        // subscriptions.
        onboardingDisposable.dispose()
        val disposable = listenToOnboardingShowUseCase.start()
            .subscribe({
                showNextDialog()
            }, LoggingErrorConsumer("Error while listening to onboarding changes"))
        onboardingDisposable = disposable.attachTo(disposables)
    }

    private fun loadCurrentPharmacy() {
        // Any earlier pharmacy load is cancelled so only the latest result is delivered.
        pharmacyDisposable.dispose()
        val disposable = getCurrentPharmacyUseCase.observePharmacy()
            .doOnSubscribe {
                // Onboarding listening starts when the load is subscribed, before any pharmacy
                // result arrives.
                this.listenToOnboarding()
            }
            .ioToMainSingle()
            .subscribe({ details ->
                dalreZoEvent.setValue(details)
                // Tracking is initialised and the dialog queue fetched only after a pharmacy loads
                // successfully. If the load fails, neither happens.
                trackingManager.initialize()
                handleDialogQueue()
            }, LoggingErrorConsumer("Could not load current pharmacy"))

        pharmacyDisposable = disposable.attachTo(disposables)
    }

    fun onDialogDismissed() {
        showNextDialog()
    }

    fun onDialogConfirmed() {
        showNextDialog()
    }

    fun onTrackingSetupClosed() {
        completeTrackingSetup()
    }

    fun onDialogSkipped() {
        showNextDialog()
    }

    fun onRemindersUpdateConfirmed() {
        // The reminders-update preference is set to false before the next dialog is shown.
        appPreferences.setInformedAboutRemindersUpdate(false)
        showNextDialog()
    }

    fun onSecurityDismissed() {
        // The security state is reset before moving on to the next dialog.
        securityManager.resetSecurityState()
        showNextDialog()
    }

    fun enableTracking() {
        // The next dialog is shown only after the tracking flag has been saved. If saving fails,
        // the error is logged and the dialog sequence does not advance.
        disposables.addToComposite(
            trackingManager.setTrackingEnabled(true)
                .ioToMainCompletable()
                .subscribe({
                    completeTrackingSetup()
                }, LoggingErrorConsumer("Could not enable tracking"))
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite ends every subscription made here, including the onboarding and
        // pharmacy ones.
        disposables.dispose()
    }

    /**
     * Call this to refresh the current pharmacy
     */
    fun refreshPharmacy() {
        // This reloads the pharmacy and restarts the onboarding listener, which in turn fetches a
        // fresh dialog queue.
        loadCurrentPharmacy()
    }
}
