package preorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as k_2
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable as b_2

class PreorderViewModel @Inject constructor(
    private val getUserAcceptedPreorderTermsUseCase: AcceptedPreorderTermsStream,
    private val userAcceptedPreorderTermsUseCase: AcceptPreorderTerms
) : ViewModel() {

    private val termsAcceptedLiveData = k_2<Boolean>().apply { setValue(false) }

    private var termsDisposable = Disposables.empty()
    private var pharmacyDisposable = Disposables.empty()

    private val disposables = b_2()

}
