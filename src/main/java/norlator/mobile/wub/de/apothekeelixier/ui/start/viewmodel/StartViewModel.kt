/*
 * Drives the start screen through a queue of DownloadState steps. A use case builds the queue and
 * stores it, and each later step pops the next state and posts it to events. A step comes from
 * advance() or from the migration or pharmacy init work finishing. Popping Idle also starts the
 * pharmacy init work, and its completion pops again, so the queue can chain itself forward. A
 * failed queue build replaces the queue with one state chosen by the exception type.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import app.torvania.support.NoAvoPharmacyException

import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData

import app.streams.PeriodicWorkCompletable

import retrofit.UnsupportedApiException

import download.DownloadState

import app.ui.helpers.LoggingErrorConsumer

import io.reactivex.disposables.Disposable

import java.util.Deque
import java.util.LinkedList

import javax.inject.Inject

import io.reactivex.disposables.Disposables

import app.factory.viewmodel.MigrationCompletable
import app.factory.viewmodel.PharmacyInitWorkUseCase
import app.factory.viewmodel.ResetDalreZoUseCase
import app.factory.viewmodel.StartScreenQueue

import app.ui.helpers.logError

class StartViewModel @Inject constructor(
    private val ignoreAvoDataUseCase: MigrationCompletable,
    private val resetDalreZoForChangeUseCase: ResetDalreZoUseCase,
    private val buildSplashScreenQueUseCase: StartScreenQueue,
    private val pharmacyInitWorkUseCase: PharmacyInitWorkUseCase,
    private val periodicPharmacyUpdates: PeriodicWorkCompletable
) : ViewModel(), LifecycleObserver {
    /**
     * Each Disposable starts empty, so the dispose() done before the first subscription does
     * nothing.
     */
    private var pharmacyInitDisposable: Disposable = Disposables.empty()
    private var ignoreAvoMigrationDisposable: Disposable = Disposables.empty()
    private var resetDisposable: Disposable = Disposables.empty()
    private var splashScreenDisposable: Disposable = Disposables.empty()
    private var periodicUpdatesDisposable: Disposable = Disposables.empty()

    /**
     * Only ever popped from the front. It is replaced as a whole when a built queue arrives or an
     * error is handled.
     */
    private var pendingEvents: Deque<DownloadState> = LinkedList()
    val events = SingleEventLiveData<DownloadState>()

    fun advance() {
        dispatchNextEvent()
    }

    /**
     * Clearing first means an advance() made before the new queue arrives finds the queue empty
     * and posts nothing.
     */
    fun restartSplashScreen() {
        pendingEvents.clear()
        buildSplashScreenQueue()
    }

    override fun onCleared() {
        super.onCleared()

        pharmacyInitDisposable.dispose()
        ignoreAvoMigrationDisposable.dispose()
        periodicUpdatesDisposable.dispose()
        resetDisposable.dispose()
    }

    fun buildSplashScreenQueue() {
        splashScreenDisposable.dispose()
        splashScreenDisposable = buildSplashScreenQueUseCase.start()
            .subscribe({
                pendingEvents = it
                dispatchNextEvent()
            }, ::handleError)
    }

    /**
     * Runs on every ON_START of the observed lifecycle. The returned subscription is not stored,
     * and failures are only logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @SuppressLint("CheckResult")
    fun scheduledUpdates() {
        periodicPharmacyUpdates.start().subscribe(
            { },
            LoggingErrorConsumer("Could not schedule updates correctly"))
    }

    fun ignoreAvoMigration() {
        ignoreAvoMigrationDisposable.dispose()
        // Success and failure both advance the queue. For a failure, only an
        // UnsupportedApiException changes the outcome, by first resetting the queue to Empty.
        ignoreAvoMigrationDisposable = ignoreAvoDataUseCase.start()
            .subscribe(
                { dispatchNextEvent() }, { dispatchNextEvent(it) }
            )
    }

    private fun doPharmacyInitWork() {
        pharmacyInitDisposable.dispose()
        pharmacyInitDisposable = pharmacyInitWorkUseCase.start()
            .subscribe(
                { dispatchNextEvent() },
                {
                    dispatchNextEvent(it)
                    logError(this, "doPharmacyInitWork", it)
                }
            )
    }

    /**
     * The chosen single state is dispatched at once, which leaves the queue empty. For example,
     * NoAvoPharmacyException posts Paused.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is UnsupportedApiException ->
                pendingEvents = LinkedList(listOf(DownloadState.Empty))
            is NoAvoPharmacyException ->
                pendingEvents = LinkedList(listOf(DownloadState.Paused))
            else ->
                pendingEvents =
                    LinkedList(listOf(DownloadState.ErrorDownloadingPharmacy(throwable)))
        }
        dispatchNextEvent()
        throwable.printStackTrace()
    }

    /**
     * Example: with the queue [Idle, X], this pops Idle, starts pharmacy init and posts Idle. When
     * init finishes, X is popped and posted. With an empty queue nothing is posted.
     */
    private fun dispatchNextEvent(error: Throwable? = null) {
        // An unsupported API replaces whatever is still queued
        when (error) {
            is UnsupportedApiException ->
                pendingEvents = LinkedList(listOf(DownloadState.Empty))
        }
        if (!pendingEvents.isEmpty()) {
            val nextState = pendingEvents.pop()
            when (nextState) {
                is DownloadState.Idle ->
                    doPharmacyInitWork()
                else -> {
                }
            }
            events.setValue(nextState)
        }
    }

}
