/*
 * Shows a Snackbar and returns a Disposable that dismisses it, so its lifetime can follow a
 * CompositeDisposable.
 */
@file:JvmName("SnackbarExtensionsKt")

package app.ui.helpers

import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

fun Snackbar.showDisposable(): Disposable {
    show()
    return Disposables.fromAction { dismiss() }
}

/**
 * A plain-function form, so callers from Java get a distinct static name.
 */
@JvmName("showDisposableOf")
fun showDisposable(snackbar: Snackbar): Disposable = snackbar.showDisposable()
