/*
 * Runs the confirmation flow for the special-permission dialog and publishes its outcome as
 * ConfirmState LiveData. The fragment sets neededRequirement and then calls confirmed or cancel.
 * confirmed optionally runs the acceptor's start Completable, emitting Loading on subscribe and
 * then Accepted or Error when it finishes.
 */
package specialpermissions.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import app.ui.helpers.LoggingErrorConsumer
import app.streams.SpecialPermissionsAcceptor as SpecialPermissionAcceptor

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.ManufacturerPermissionComponent
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class SpecialPermissionViewModel @Inject constructor(
    private val confirmSpecialPermissionHandlingUseCase: SpecialPermissionAcceptor) :
    ViewModel() {

    private val mutableState = MutableLiveData<ConfirmState>()

    val state: LiveData<ConfirmState>
        get() = mutableState

    /**
     * Must be assigned before a confirmation completes; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var neededRequirement: SpecialBootPermissionRequirement

    private var disposable: Disposable = Disposables.disposed()

    private fun onNotificationCompleted() {
        // Only a ManufacturerPermissionComponent carries the intent the fragment launches, so any
        // other requirement type ends in an Error state.
        val requirement = neededRequirement as? ManufacturerPermissionComponent
        mutableState.setValue(
            if (requirement != null) {
                ConfirmState.Accepted(requirement)
            } else {
                ConfirmState
                    .Error(Throwable("$neededRequirement is not a ${ManufacturerPermissionComponent::class.java.simpleName}"))
            }
        )
    }

    fun cancel() {
        mutableState.setValue(ConfirmState.Cancelled)
    }

    fun confirmed(doNotNotifyAgain: Boolean) {
        // Without the remember flag, an already completed Completable is used, so the same
        // Loading-then-Accepted path runs with nothing persisted.
        val completable = if (doNotNotifyAgain) confirmSpecialPermissionHandlingUseCase.start() else Completable.complete()
        // Disposes any earlier confirmation that is still running, so its result cannot overwrite
        // the new one's state.
        disposable.dispose()
        disposable = completable
            .doOnSubscribe { mutableState.setValue(ConfirmState.Loading) }
            .subscribe(
                { onNotificationCompleted() },
                LoggingErrorConsumer("Could not accept ") { mutableState.setValue(ConfirmState.Error(it)) })
    }

    sealed class ConfirmState {
        object Loading :
            ConfirmState()
        data class Accepted(val requirement: ManufacturerPermissionComponent) :
            ConfirmState()
        object Cancelled :
            ConfirmState()
        data class Error(val throwable: Throwable) :
            ConfirmState()
    }
}
