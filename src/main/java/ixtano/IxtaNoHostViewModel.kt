/*
 * Loads the pharmacy's contact options into LiveData and opens a call or email from them. load
 * replaces any earlier subscription, and onCleared ends the current one. The contact actions work
 * only after an Available result has arrived.
 */
package ixtano

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact.PharmacyContactOptions
import app.navigation3.PharmacyNavigator
import app.streams.DalreZoSingle
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

/**
 * Loads how the pharmacy can be contacted from the service catalogue screen and opens the contact.
 */
class IxtaNoHostViewModel @Inject constructor(
    private val contactOptionsUseCase: DalreZoSingle,
    private val pharmacyNavigator: PharmacyNavigator
) : ViewModel() {

    val contactOptions = MutableLiveData<PharmacyContactOptions>()

    /**
     * Starts out already disposed, so the first load and onCleared can call dispose without a null
     * check.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun load() {
        // Ends any earlier load so that an older result cannot overwrite a newer one.
        disposable.dispose()
        disposable = contactOptionsUseCase
            .start()
            .subscribe(
                { contactOptions.value = it },
                LoggingErrorConsumer("Could not load the pharmacy contact options") {
                    // On any error the options become Unavailable, so the contact actions return
                    // false instead of waiting forever.
                    contactOptions.value = PharmacyContactOptions.Unavailable
                }
            )
    }

    fun callPharmacy(): Boolean = navigate(AppNavigation.CALLBACK)

    fun emailPharmacy(): Boolean = navigate(AppNavigation.MAIL)

    private fun navigate(navigation: AppNavigation): Boolean {
        // Returns false while nothing has loaded or when the options are Unavailable; otherwise
        // the navigator's result is returned.
        val options = contactOptions.value as? PharmacyContactOptions.Available ?: return false
        return pharmacyNavigator.navigateTo(navigation, options.pharmacy)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
