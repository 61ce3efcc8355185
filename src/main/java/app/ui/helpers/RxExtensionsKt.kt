@file:JvmName("RxExtensionsKt")

package app.ui.helpers

import androidx.lifecycle.MutableLiveData
import ge.IoSchedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import nd.MainThreadSchedulers
import pd.CompositeDisposable

fun <T> Single<T>.computeToMainSingle(): Single<T> =
    subscribeOn(IoSchedulers.computation())
        .observeOn(MainThreadSchedulers.mainThread())

fun Completable.ioToMainCompletable(): Completable =
    subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

fun <T> Flowable<T>.ioToMainFlowable() =
    subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

fun <T> Observable<T>.ioToMainObservable() =
    subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

fun <T> Maybe<T>.ioToMainMaybe(): Maybe<T> =
    subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

fun <T> Single<T>.ioToMainSingle(): Single<T> =
    subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

fun CompositeDisposable.addToComposite(disposable: Disposable) {
    add(disposable)
}

fun Disposable.attachTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

fun <T> Observable<T>.subscribeToLiveData(
    liveData: MutableLiveData<T>,
    onError: (Throwable) -> Unit = StackTracePrinter,
    onComplete: () -> Unit = NoOpAction
): Disposable = subscribe({ liveData.value = it }, onError, onComplete)
