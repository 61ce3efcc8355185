/*
 * Scheduler shortcuts for every RxJava source type: subscribeOn chooses the thread that runs the
 * upstream work, and observeOn delivers results on the Android main thread. The short names such
 * as ioMain only forward to the longer ioToMain forms. The file also has helpers for adding
 * disposables to a CompositeDisposable, and it pushes Observable values into LiveData.
 */
@file:JvmName("RxExtensionsKt")

package app.ui.helpers

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Uses the computation scheduler, which suits CPU-bound work, while the other shortcuts use the io
 * scheduler for blocking calls.
 */
fun <T> Single<T>.computeToMainSingle(): Single<T> =
    subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.ioToMainCompletable(): Completable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.ioToMainFlowable() =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioToMainObservable() =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.ioToMainMaybe(): Maybe<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.ioToMainSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.ioToMain(): Maybe<T> = ioToMainMaybe()

/**
 * Despite the name, this keeps the Maybe type; like the next two aliases, it forwards to the
 * variant that matches its own receiver.
 */
fun <T> Maybe<T>.ioToMainObservable(): Maybe<T> = ioToMainMaybe()

fun <T> Observable<T>.ioToMainMaybe(): Observable<T> = ioToMainObservable()

fun <T> Flowable<T>.ioToMainMaybe(): Flowable<T> = ioToMainFlowable()

fun <T> Single<T>.ioMain(): Single<T> = ioToMainSingle()

fun <T> Maybe<T>.ioMain(): Maybe<T> = ioToMainMaybe()

fun <T> Observable<T>.ioMain(): Observable<T> = ioToMainObservable()

fun <T> Flowable<T>.ioMain(): Flowable<T> = ioToMainFlowable()

fun Completable.ioMain(): Completable = ioToMainCompletable()

infix fun CompositeDisposable.addToComposite(disposable: Disposable) {
    add(disposable)
}

@JvmName("addToCompositeOf")
fun addToComposite(compositeDisposable: CompositeDisposable, disposable: Disposable) =
    compositeDisposable.addToComposite(disposable)

/**
 * Returns the same disposable so the call can end a subscribe chain. As with every add here, a
 * composite that is already disposed disposes the new disposable at once.
 */
fun Disposable.attachTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

fun Disposable.register(compositeDisposable: CompositeDisposable): Disposable = attachTo(compositeDisposable)

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Setting value directly requires the main thread, so put ioMain or observeOn with the main thread
 * before this call. By default, errors are printed and completion is ignored.
 */
fun <T> Observable<T>.subscribeToLiveData(
    liveData: MutableLiveData<T>,
    onError: (Throwable) -> Unit = StackTracePrinter,
    onComplete: () -> Unit = NoOpAction
): Disposable = subscribe({ liveData.value = it }, onError, onComplete)
