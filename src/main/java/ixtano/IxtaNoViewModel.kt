/*
 * Loads the pharmacy service catalogue from PharmacyServiceCatalogStream and exposes it as
 * LiveData of ServicesState. Each load disposes the previous subscription, sets Loading on
 * subscribe, then sets Success with the items or Error with the throwable. onCleared disposes the
 * last subscription.
 */
package ixtano

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.streams.PharmacyServiceCatalogStream
import pharmacymodel.PharmacyService
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class IxtaNoViewModel @Inject constructor(
        private val ixtaNoUseCase: PharmacyServiceCatalogStream
) : ViewModel() {

    /**
     * It starts as an already disposed Disposable, so load and onCleared can dispose it with no
     * null check.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val state = MutableLiveData<ServicesState>()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    sealed class ServicesState {
        object Loading : ServicesState()
        data class Success(val items: List<PharmacyService>) : ServicesState()
        data class Error(val throwable: Throwable) : ServicesState()
    }

    fun getServices(): LiveData<ServicesState> = state

    fun load() {
        // Disposing first means a repeated load, such as a reload, cancels the earlier stream, so
        // its late results cannot overwrite the new state.
        disposable.dispose()
        disposable = ixtaNoUseCase
                .start()
                .doOnSubscribe { state.setValue(ServicesState.Loading) }
                .subscribe(
                        { state.setValue(ServicesState.Success(it)) },
                        LoggingErrorConsumer("Could not load pharmacy services") { state.setValue(ServicesState.Error(it)) }
                )
    }
}
