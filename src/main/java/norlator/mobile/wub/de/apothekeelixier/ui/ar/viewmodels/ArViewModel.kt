package norlator.mobile.wub.de.apothekeelixier.ui.ar.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ar.DetectionPattern
import app.gallelin.stream.ArDownloadCheck
import app.gallelin.stream.DrugByPznItemLoader
import app.gallelin.stream.OnlineAwareGalleLinParser
import app.torvania.support.AppPreferences
import app.ui.helpers.LoggingErrorConsumer
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import retrofit.ApiNetworkException
import javax.inject.Inject

/**
 * State of the AR scanner: loads the AR markers, shows the tutorial once and turns a scanned PZN,
 * medication plan (Data-Matrix) or QR URL into the screen to open (the found drugs, or the video
 * at the URL). One detection is handled at a
 * time; [reset] makes the scanner accept the next one.
 */
class ArViewModel @Inject constructor(
    private val arDownloadCheck: ArDownloadCheck,
    private val galleLinParser: OnlineAwareGalleLinParser,
    private val drugByPznItemLoader: DrugByPznItemLoader,
    private val appPreferences: AppPreferences
) : ViewModel(), DefaultLifecycleObserver {

    private val magazineEvent = SingleEventLiveData<DetectionPattern>()
    private val barcodeEvent = SingleEventLiveData<String>()
    private val errorEvent = SingleEventLiveData<Int>()
    private val navigateEvent = SingleEventLiveData<Unit>()
    private val urlEvent = SingleEventLiveData<String>()
    private val pznEvent = SingleEventLiveData<List<Item>>()
    private val dialogEvent = SingleEventLiveData<Int>()

    /**
     * Start as already disposed, so the first dispose() call is a no-op.
     */
    private var downloadDisposable: Disposable = Disposables.disposed()
    private var detectionDisposable: Disposable = Disposables.disposed()

    /** `true` while a detection is handled; further detections are ignored until [reset]. */
    private var handlingDetection = false

    fun magazineEvent(): LiveData<DetectionPattern> = magazineEvent
    fun barcodeEvent(): LiveData<String> = barcodeEvent
    fun errorEvent(): LiveData<Int> = errorEvent
    fun navigateEvent(): LiveData<Unit> = navigateEvent
    fun urlEvent(): LiveData<String> = urlEvent
    fun pznEvent(): LiveData<List<Item>> = pznEvent
    fun dialogEvent(): LiveData<Int> = dialogEvent

    override fun onStart(owner: LifecycleOwner) {
        // The flag is saved before navigating, so the tutorial is shown once even if the user
        // never finishes it.
        if (!appPreferences.isArTutorialShown) {
            appPreferences.setArTutorialShown(true)
            navigateEvent.value = Unit
        }
        // Disposes an earlier download first, so repeated onStart calls never run two at once.
        downloadDisposable.dispose()
        downloadDisposable = arDownloadCheck.start()
            .subscribe({ }, LoggingErrorConsumer("Could not load the AR markers") { error ->
                showError(if (error is ApiNetworkException) R.string.ar_error_no_connection else R.string.ar_error_loading_markers)
            })
    }

    /**
     * handlingDetection is left as it is; only reset clears it.
     */
    override fun onStop(owner: LifecycleOwner) {
        downloadDisposable.dispose()
        detectionDisposable.dispose()
    }

    /** Accepts the next detection. */
    fun reset() {
        // Cancels a lookup still running, so its late result cannot arrive after the next
        // detection has started.
        detectionDisposable.dispose()
        handlingDetection = false
    }

    /** A PZN barcode was scanned: looks the drug up and shows it as a one-item plan. */
    fun onPzn(pzn: String) {
        // A second scan while one is handled is dropped here, before any lookup starts.
        if (!startHandling(pzn)) return
        detectionDisposable = drugByPznItemLoader.start(pzn)
            .subscribe(
                { item -> pznEvent.value = listOf(item) },
                LoggingErrorConsumer("Could not find the scanned PZN") { onDetectionError(it, R.string.ar_error_pzn_not_found) }
            )
    }

    /** A Data-Matrix code was scanned: parses it as a medication plan (XML, else CSV of PZNs). */
    fun onMarker(rawValue: String) {
        if (!startHandling(rawValue)) return
        detectionDisposable = galleLinParser.start(rawValue)
            .subscribe(
                { plan -> pznEvent.value = plan.foundItems },
                LoggingErrorConsumer("Could not read the medication plan") { onDetectionError(it, R.string.ar_error_medication_plan) }
            )
    }

    /** A QR code with a web address was scanned. */
    fun openUrl(url: String) {
        if (!startHandling(url)) return
        urlEvent.value = url
    }

    /**
     * Returns false while busy; otherwise marks busy and reports the raw value before it is
     * handled.
     */
    private fun startHandling(rawValue: String): Boolean {
        if (handlingDetection) return false
        handlingDetection = true
        barcodeEvent.value = rawValue
        return true
    }

    private fun onDetectionError(error: Throwable, @StringRes feedbackMessage: Int) {
        // Network failures become the no-connection error; any other failure shows a dialog with
        // the detection's own message.
        if (error is ApiNetworkException) {
            showError(R.string.ar_error_no_connection)
        } else {
            dialogEvent.value = feedbackMessage
        }
    }

    private fun showError(@StringRes message: Int) {
        errorEvent.value = message
    }

    override fun onCleared() {
        downloadDisposable.dispose()
        detectionDisposable.dispose()
    }
}
