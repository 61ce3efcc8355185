/*
 * Callback for the subscribe step that posts true to the loading LiveData; the Disposable it
 * receives is ignored.
 */
package app.ui.helpers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable

internal class ShowLoadingOnSubscribe(private val loading: MutableLiveData<Boolean>): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        loading.postValue(true)
    }
}
