package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.disposables.Disposable

open class DisposableViewModel(
        private val compositeDisposable: DisposableBag = DisposableBag()
) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun addLazyDisposable(source: () -> Disposable) {
        addDisposable(source.invoke())
    }

    fun addDisposable(disposable: Disposable): Disposable =
            disposable.also { compositeDisposable.add(it) }
}
