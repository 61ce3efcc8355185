/*
 * Exposes magazine preview content and a booking flow to the UI as LiveData. loadMagazines
 * subscribes to the preview source and moves state from Loading to Success or Error.
 * startBookingFlow checks a tapped URL, takes its last path segment as a reservation id and posts
 * the booking result to bookingEvents, raising the loading flag while it runs. Each flow keeps one
 * disposable, disposed before a new subscription so only the latest request reports, and both are
 * disposed when the ViewModel is cleared.
 */
package app.magazines

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.helpers.LoggingErrorConsumer
import app.streams.MagazineBookingDataSource
import app.streams.MagazinePreviewSource
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazineBookingData
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class MagazineBookingViewModel @Inject constructor(
    private val startBookingFlowUseCase: MagazineBookingDataSource,
    private val getMagazinesDisplayContent: MagazinePreviewSource
) : ViewModel() {

    /**
     * Private mutable holders behind the read-only state and loading properties, so only this
     * class can change them.
     */
    private val stateLiveData = MutableLiveData<MagazinesState>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val bookingEvents = SingleEventLiveData<MagazineBookingData>()
    val state: LiveData<MagazinesState>
        get() = stateLiveData
    val loading: LiveData<Boolean>
        get() = loadingLiveData
    /**
     * Both start as empty disposables, so the first dispose() call and onCleared work without null
     * checks.
     */
    private var magazinesDisposable: Disposable = Disposables.empty()
    private var bookingDisposable: Disposable = Disposables.empty()

    override fun onCleared() {
        super.onCleared()
        // Wrapping the two current disposables in a fresh composite and clearing it disposes both
        // of them.
        createDisposables().clear()
    }

    private fun createDisposables() = CompositeDisposable(magazinesDisposable, bookingDisposable)

    private fun setState(state: MagazinesState) {
        // LiveData.setValue must run on the main thread.
        stateLiveData.setValue(state)
    }

    fun loadMagazines() {
        // Cancels an earlier load, so a stale result cannot overwrite the state of the new one.
        magazinesDisposable.dispose()
        getMagazinesDisplayContent.start()
            .doOnSubscribe { setState(MagazinesState.Loading) }
            .subscribe(
                { magazinesHtml -> setState(MagazinesState.Success(magazinesHtml)) },
                LoggingErrorConsumer("Error during getting magazines ") {
                    it.printStackTrace()
                    setState(MagazinesState.Error.LoadingError(it))
                }
            ).let {
                magazinesDisposable = it
            }
    }

    fun startBookingFlow(magazineBookingUrl: String): Boolean {
        // Returns false for URLs outside the booking base, so the caller can handle them itself; a
        // URL under the base ending in "/abc" gives the id "abc".
        if (!magazineBookingUrl.startsWith(BOOKING_BASE_URL)) return false
        val reservationId = Uri.parse(magazineBookingUrl).lastPathSegment.orEmpty()
        // A URL with no usable last segment is also rejected, and no request starts.
        if (reservationId.isEmpty()) return false
        bookingDisposable.dispose()
        // The loading flag is set on subscribe and cleared in doFinally, which runs on success,
        // error or disposal.
        startBookingFlowUseCase.start(
            reservationId
        ).doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingLiveData)))
            .doFinally(HideLoadingOnRun(loadingLiveData))
            .subscribe({ bookingEvents.setValue(it) }) { it.printStackTrace() }
            .let {
                bookingDisposable = it
            }
        // True tells the caller that this class has taken over the URL.
        return true
    }

    /**
     * Sealed, so a when over the states can be exhaustive without an else branch.
     */
    sealed class MagazinesState {
        object Loading : MagazinesState()
        data class Success(val magazinesHtml: String) : MagazinesState()
        sealed class Error : MagazinesState() {
            data class LoadingError(val throwable: Throwable) : Error()
        }
    }

    companion object {
        private const val BOOKING_BASE_URL =
            "https://www.magazine-service.example/magazinreservation/"
    }
}
