/*
 * Wraps a disposable together with the back stack id from show, passing both dispose and
 * isDisposed through to it.
 */
package app.fragment.transition

import io.reactivex.disposables.Disposable

data class DisposableFragmentInfo(private val disposable: Disposable, val transactionId: Int) : Disposable {
    override fun dispose() {
        disposable.dispose()
    }

    override fun isDisposed() = disposable.isDisposed
}
