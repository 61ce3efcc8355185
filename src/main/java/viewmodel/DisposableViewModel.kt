/*
 * A base ViewModel that gathers RxJava subscriptions in one CompositeDisposable and disposes them
 * all when the ViewModel is cleared.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel(
        private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The supplier runs at once, so the subscription starts at once.
     */
    fun addLazyDisposable(source: () -> Disposable) {
        addDisposable(source.invoke())
    }

    fun addDisposable(disposable: Disposable): Disposable =
            disposable.also { compositeDisposable.add(it) }
}
