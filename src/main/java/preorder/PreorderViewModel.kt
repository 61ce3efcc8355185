/*
 * Holds the preorder terms state for the screen, using the stream and completable that read and
 * record acceptance of the terms.
 */
package preorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class PreorderViewModel @Inject constructor(
    private val getUserAcceptedPreorderTermsUseCase: AcceptedPreorderTermsStream,
    private val userAcceptedPreorderTermsUseCase: AcceptPreorderTerms
) : ViewModel() {

    /**
     * Starts at false, so observers see "not accepted" before any stored value is read.
     */
    private val termsAcceptedLiveData = MutableLiveData<Boolean>().apply { setValue(false) }

    private var termsDisposable = Disposables.empty()
    private var pharmacyDisposable = Disposables.empty()

    private val disposables = CompositeDisposable()

}
