/*
 * Loads the page text for a content type through the use case and exposes it as LiveData. Each
 * call cancels the earlier subscription, so only the latest type's text is posted.
 */
package app.simplecontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposables
import app.streams.PharmacyContentUseCase
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SimpleContentViewModel @Inject constructor(private val getSimpleContentUseCase: PharmacyContentUseCase) : ViewModel() {

    val content = MutableLiveData<String>()

    private var disposable: Disposable = Disposables.disposed()

    fun loadContent(contentType: SimpleContentType){
        disposable.dispose()
        // postValue accepts values from any thread. On error the stack trace is printed and
        // content keeps its old value.
        disposable = getSimpleContentUseCase.start(contentType).subscribe(
            { content.postValue(it) },
            Throwable::printStackTrace
        )
    }
}
