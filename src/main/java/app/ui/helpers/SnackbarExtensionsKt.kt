@file:JvmName("SnackbarExtensionsKt")

package app.ui.helpers

import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import pd.Disposables

fun Snackbar.showDisposable(): Disposable {
    show()
    return Disposables.fromAction { dismiss() }
}
