package ixtano

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.streams.PharmacyServiceCatalogStream
import pharmacymodel.PharmacyService
import logging.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.Disposables

class IxtaNoViewModel @Inject constructor(
        private val ixtaNoUseCase: PharmacyServiceCatalogStream
) : ViewModel() {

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
        disposable.dispose()
        disposable = ixtaNoUseCase
                .start()
                .doOnSubscribe { state.n(ServicesState.Loading) }
                .subscribe(
                        { state.n(ServicesState.Success(it)) },
                        LoggingErrorConsumer("Could not load pharmacy services") { state.n(ServicesState.Error(it)) }
                )
    }
}
