/*
 * Runs an authentication flow for an activity and reports its outcome through a PublishProcessor
 * created anew by each authenticate call. authenticate waits for the gate's init stream, then
 * either subscribes to the gate's biometric results or calls onCancelled, and hands back the
 * processor as an Observable. Gate results and PIN entries through onResult lead to onAuthSuccess,
 * onCancelled, onAttemptsLeft or an AUTH_ABORT emission. finish completes the processor, disposes
 * the auth and dialog subscriptions and clears the activity. initDependencies must run first: it
 * fills the lateinit collaborators and listens on the event bus, calling finish whenever an
 * AUTH_OK SecurityResult arrives there.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business

import androidx.appcompat.app.AppCompatActivity
import app.security.di.SecurityGate
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager
import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity
import app.events.EventBusWrapper
import app.events.EventBusWrapper.Filter2
import app.events.EventBusWrapper.Mapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import app.torvania.support.Logger

abstract class AbstractSecurityPresenter : SecurityStrategyResultListener {

    companion object Defaults {
        /**
         * Written back as the PIN attempt count after every successful authentication, so the
         * counter starts again from 10.
         */
        val maxAttempts = 10
    }

    /**
     * Set by authenticate and cleared by finish; showErrorDialog and subscribeForTouchIdResult
     * read it with !!, so they must run only between those two calls.
     */
    protected var activity: AppCompatActivity? = null
        private set

    lateinit var mSecurityPersistence: GeneralSecurityPersistence
    lateinit var mBackuper: DbBackupManager
    lateinit var biometricsManager: SecurityGate

    /**
     * Null before authenticate and after finish; onAuthSuccess, onCancel and the AUTH_ABORT branch
     * use !!, so they may only run while a flow is active.
     */
    private var resultProcessor: PublishProcessor<SecurityResult>? = null
    private lateinit var eventManager: EventBusWrapper
    /**
     * Starting empty lets the first dispose-then-reassign in subscribeForTouchIdResult and
     * showErrorDialog run without a null check.
     */
    private var authDisposable: Disposable = Disposables.empty()
    private var dialogDisposable: Disposable = Disposables.empty()
    /**
     * Holds the event-bus subscription, which finish leaves in place so later AUTH_OK events still
     * end a running flow.
     */
    private var initDisposable = Disposables.empty()

    /**
     * Implementations must be able to store data
     */
    abstract fun saveData(data: String)

    protected abstract fun isPinCorrect(result: String): Boolean

    /**
     * onNext must come before finish, because finish completes and nulls the processor; the bus
     * post may also reach the initDependencies listener, whose finish call then finds a null
     * processor and only disposes again.
     */
    protected open fun onAuthSuccess() {
        resultProcessor!!.onNext(SecurityResult.AUTH_OK)
        eventManager.postAuthOk()
        mSecurityPersistence.setPinAttemptCount(maxAttempts)
        finish()
    }

    protected abstract fun onAttemptsLeft(attemptsLeft: Int)

    protected abstract fun onCancelled()

    open fun onAuthDisabled() {
        mSecurityPersistence.setTouchSetupPromptAnswered(false)
        finish()
    }


    /**
     * starts authentication, the results are posted to [resultProcessor].
     * @return observable that outputs AUTH_OK on success, AUTH_CANCEL on failure.
     */
    open fun authenticate(context: AppCompatActivity): Observable<SecurityResult> {
        Logger.debug("authenticate triggered")

        activity = context
        resultProcessor = PublishProcessor.create()

        // When init reports INITIALIZED, the gate's authenticate results feed the processor;
        // otherwise onCancelled runs and the same processor is still returned, so the caller waits
        // on whatever the subclass emits.
        return biometricsManager.observeTouchInit(context)
                .switchMap {
                    if (biometricsManager.getSecurityStatus() == SecurityGate.SecurityStatus.INITIALIZED)
                        subscribeForTouchIdResult() //only after init, we're ready to get results
                    else
                        onCancelled()

                    resultProcessor!!.toObservable()
                }
    }

    override fun onCancel() {
        resultProcessor!!.onNext(SecurityResult.AUTH_CANCEL)
        cancelAuthenticate()
    }

    override fun onReset() {
        mBackuper.resetApplication()
        activity?.let { StartActivity.start(it) }
    }

    override fun onResult(pin: String) {
        if (isPinCorrect(pin)) {//we obtained the correct key
            Logger.warn("onResult - correct!")

            onAuthSuccess()
        } else {//wrong PIN, decrement the penalty counter
            // Example: a stored count of 10 and a wrong PIN store 9 and pass 9 to onAttemptsLeft;
            // there is no lower bound here, so what happens at 0 is up to the subclass.
            val attemptsLeft = mSecurityPersistence.getPinAttemptCount() - 1
            Logger.warn("onResult - wrong, attempts left= $attemptsLeft")

            mSecurityPersistence.setPinAttemptCount(attemptsLeft)

            onAttemptsLeft(attemptsLeft)
        }
    }


    /**
     * release resources, but keep the event bus subscription.
     */
    open fun cancelAuthenticate() {
        Logger.debug("cancelAuthenticate triggered")

        finish()
    }

    /**
     * release resources
     */
    protected open fun finish() {
        // Completing the processor ends the Observable returned by authenticate for its
        // subscribers.
        resultProcessor?.let {
            if(!it.hasComplete())
                it.onComplete()

        }
        authDisposable.dispose()
        dialogDisposable.dispose()

        activity = null
        resultProcessor = null
    }

    /**
     * should be called before any other operation
     */
    protected fun initDependencies(securityPersistence: GeneralSecurityPersistence,
                                   backuper: DbBackupManager,
                                   biometricsManager: SecurityGate,
                                   eventManager: EventBusWrapper) {

        this.eventManager = eventManager

        this.mSecurityPersistence = securityPersistence
        this.mBackuper = backuper
        this.biometricsManager = biometricsManager


        // ofType and then the SecurityResultFilter check run before the unchecked cast in
        // SecurityResultCast, so the cast only ever sees SecurityResult items.
        initDisposable = this.eventManager.bus
                .stream
                .ofType(ItemEvent::class.java) //protect from class cast
                .filter(Filter2(SecurityResultFilter))
                .map(Mapper(SecurityResultCast))
                .map(ResultExtractor)
                .subscribe {
                    if (it == SecurityResult.AUTH_OK) {
                        finish()
                    }
                }
    }


    private fun showErrorDialog(message: String?) {
        // Disposing first dismisses any earlier dialog, so at most one error dialog from this
        // presenter is open; finish dismisses the current one.
        dialogDisposable.dispose()

        val dialog = AlertDialogBuilder
                .create(activity!!)
                .setMessage(message)
                .setPositiveButton(R.string.ok_label, { dialog, _ ->
                    onCancelled()
                    dialog.dismiss()
                })
                .show()

        dialogDisposable = Disposables.fromAction {
            dialog.dismiss()
        }
    }

    /**
     * process asynchronous input from TouchID API and post result to [resultProcessor]
     */
    private fun subscribeForTouchIdResult() {
        authDisposable.dispose()
        // Gate errors open an error dialog whose OK button calls onCancelled; completion is
        // ignored.
        authDisposable = biometricsManager.authenticate(activity!!)
                .subscribe(
                        { result ->
                            Logger.warn("Touch ID check completes with result= $result")
                            handleAuthResult(result)
                        },
                        { showErrorDialog(it.message) },
                        { /* nothing to do on complete */ }
                )
    }


    private fun handleAuthResult(result: SecurityResult) {
        when (result) {
            SecurityResult.AUTH_OK -> onAuthSuccess()
            SecurityResult.AUTH_CANCEL -> onCancelled()
            // AUTH_ABORT is forwarded without calling finish, and every other value is dropped.
            SecurityResult.AUTH_ABORT -> resultProcessor!!.onNext(SecurityResult.AUTH_ABORT)
            else -> {}
        }
    }

    object SecurityResultFilter: (ItemEvent<*>) -> Boolean {override fun invoke(it: ItemEvent<*>): Boolean { return it.item is SecurityResult }}
    object SecurityResultCast: (ItemEvent<*>) -> ItemEvent<SecurityResult> { override fun invoke(it: ItemEvent<*>): ItemEvent<SecurityResult> { return it as ItemEvent<SecurityResult>  }}
    private object ResultExtractor: (ItemEvent<SecurityResult>) -> SecurityResult { override fun invoke(it: ItemEvent<SecurityResult>): SecurityResult { return it.item } }

}
