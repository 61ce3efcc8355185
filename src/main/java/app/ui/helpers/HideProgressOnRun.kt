/*
 * RxJava Action that posts false to the LiveData when run; postValue may be called from any
 * thread.
 */
package app.ui.helpers

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Action

internal class HideProgressOnRun(private val liveData: MutableLiveData<Boolean>): Action {
    override fun run() {
        liveData.postValue(false)
    }
}
