/*
 * Runs encrypted backup export and import as Rx Completables and turns their progress and outcome
 * into single-event LiveData for the screen. Both operations pass through trackWork, which sets
 * workBeingDone for the lifetime of a run. canSubmit combines that flag with the verification
 * result pushed in through verificationListener, and isNotWorking is its inverse. Starting an
 * operation disposes the earlier subscription of the same kind, and onCleared disposes both.
 */
package app.settings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import backup.BackupDataUseCase
import backup.ImportDataUseCase
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.torvania.support.AppPreferences
import javax.inject.Inject

class ImportExportViewModel @Inject constructor(
        private val backupDataUseCase: BackupDataUseCase,
        private val importDataUseCase: ImportDataUseCase,
        private val appPreferences: AppPreferences
) : ViewModel() {

    /**
     * Each starts empty so that the first dispose() in importData or exportData has nothing to
     * cancel; it is replaced on every start.
     */
    private var exportDisposable : Disposable = Disposables.empty()
    private var importDisposable : Disposable = Disposables.empty()

    val workBeingDone = SingleEventLiveData<Boolean>()

    val messageResId = SingleEventLiveData<Int>()
    val errorEvent = SingleEventLiveData<Pair<Throwable, Int>>()
    val restartRequired = SingleEventLiveData<Boolean>()

    private val verificationPassed = SingleEventLiveData<Boolean>()
    /**
     * Hand this listener to the input verification; it stores whether all checks passed.
     */
    val verificationListener = VerificationResultListener { verificationPassed.value = it }
    val canSubmit : MediatorLiveData<Boolean>
    val isNotWorking : LiveData<Boolean>

    /**
     * canSubmit is true only when verification passed and no work is running; a source with no
     * value yet counts as false. Example: verificationPassed true while workBeingDone is true
     * gives false, and workBeingDone turning false then gives true.
     */
    init {
        val canSubmitMediator = MediatorLiveData<Boolean>()
        canSubmitMediator.addSource(verificationPassed) {
            canSubmitMediator.value = !(workBeingDone.value ?: false) && it
        }
        canSubmitMediator.addSource(workBeingDone) {
            canSubmitMediator.value = !it && (verificationPassed.value ?: false)
        }

        canSubmit = canSubmitMediator
        // Emits nothing until workBeingDone has first been set.
        isNotWorking = Transformations.map(workBeingDone) { !it }
    }

    fun importData(password: String, uri: Uri) {
        // Cancels any import still subscribed so only the latest request can report a result.
        importDisposable.dispose()

        importDisposable = trackWork(importDataUseCase.start(password, uri))
                .subscribe({
                    messageResId.value = R.string.settings_export_import_success_text
                    // Read after the import completes, so the flag reflects the preferences at
                    // that point.
                    restartRequired.value = appPreferences.isNeedsApiV2Migration
                }, { errorEvent.value = Pair(it, R.string.settings_export_import_failed_text) })
    }

    fun exportData(password: String, uri: Uri) {
        exportDisposable.dispose()
        
        exportDisposable =trackWork(backupDataUseCase.start(password, uri))
                .subscribe({ messageResId.value = R.string.settings_export_success_text },
                        { errorEvent.value = Pair(it, R.string.settings_export_failed_text) })
    }

    /**
     * Sets workBeingDone to true on subscribe and back to false on completion or error, which
     * drives both canSubmit and isNotWorking.
     */
    private fun trackWork(completable: io.reactivex.Completable) =
            completable.doOnSubscribe { workBeingDone.value = true }
                    .doOnTerminate { workBeingDone.value = false }

    /**
     * Disposing both subscriptions stops their callbacks from writing to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        exportDisposable.dispose()
        importDisposable.dispose()

        super.onCleared()
    }

    companion object {
    }
}
