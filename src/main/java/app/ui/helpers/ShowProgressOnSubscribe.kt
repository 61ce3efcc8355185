/*
 * Callback for the subscribe step that posts true to the LiveData; posts made before the main
 * thread runs keep only the last value.
 */
package app.ui.helpers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable

internal class ShowProgressOnSubscribe(private val loading: MutableLiveData<Boolean>): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        loading.postValue(true)
    }
}
