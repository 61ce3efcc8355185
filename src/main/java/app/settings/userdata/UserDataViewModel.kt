/*
 * Backs a user-data form: it fills LiveData fields from stored or imported user data, writes each
 * edit into a user record through UserDataUpdater, and reports per-field and overall validity back
 * to the view. The validators take no arguments, so each update call writes the new value first
 * and only then validates. Load, import and save streams share one CompositeDisposable that is
 * cleared in onCleared. The free-of-charge toggle keeps its own subscription, so each new toggle
 * cancels the request before it.
 */
package app.settings.userdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dataimport.DataImportedUseCase
import app.ui.helpers.LoggingErrorConsumer
import app.preorder.CountInvalidFieldsUseCase
import app.preorder.EmailFieldValidator
import app.preorder.IsAllFieldsValidUseCase
import app.preorder.NameFieldValidator
import app.preorder.PhoneFieldValidator
import app.preorder.UserDataSource
import app.preorder.UserDataUpdater
import app.preorder.UserSaver
import app.streams.FreeOfChargeCompletable
import app.tracking.TrackingManager
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.HideProgressOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.ShowProgressOnSubscribe
import app.ui.helpers.ioToMainFlowable
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.register
import app.validation2.ValidationError
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class UserDataViewModel @Inject constructor(
    private val loadUserDataUseCase: UserDataSource,
    private val trackingManager: TrackingManager,
    private val verifyNameFieldUseCase: NameFieldValidator,
    private val verifyEmailFieldUseCase: EmailFieldValidator,
    private val verifyPhoneFieldUseCase: PhoneFieldValidator,
    private val verifyAllFieldsValidUseCase: IsAllFieldsValidUseCase,
    private val verifyAndGetFirsInvalidUseCase: CountInvalidFieldsUseCase,
    private val updateInMemoryTextUserDataUseCase: UserDataUpdater,
    private val saveUserDataUseCase: UserSaver,
    private val dataImportedUseCase: DataImportedUseCase,
    private val updateFreeOfChargeSettingUseCase: FreeOfChargeCompletable
) : ViewModel() {

    private val composite = CompositeDisposable()
    /**
     * Starts as an already-disposed Disposable, so the first dispose() in freeOfChargeChanged has
     * nothing to cancel and the field never needs a null check.
     */
    private var freeOfChargeSubscription: Disposable = Disposables.disposed()
    
    private val nameLiveData = MutableLiveData<String>()
    private val phoneLiveData = MutableLiveData<String>()
    private val emailLiveData = MutableLiveData<String>()
    private val insuranceNumberLiveData = MutableLiveData<String>()
    private val insuranceNameLiveData = MutableLiveData<String>()
    /**
     * Starts at LEGAL, the same default postUserData uses when the stored type is null.
     */
    private val insuranceTypeLiveData = MutableLiveData<InsuranceType>(defaultInsuranceType)
    private val freeOfChargeLiveData = MutableLiveData<Boolean>()
    private val saveSuccessLiveData = MutableLiveData<Boolean>()

    private val loadingLiveData = MutableLiveData<Boolean>()
    val dismissEvent = SingleEventLiveData<Unit>()
    val nameValidation = MutableLiveData<ValidationError>()
    val emailValidation = MutableLiveData<ValidationError>()
    val phoneValidation = MutableLiveData<ValidationError>()
    /**
     * Starts false, so the form counts as invalid until a field update posts a fresh result.
     */
    val allFieldsValid = SingleEventLiveData<Boolean>().apply { value = false }
    val firstInvalidField = MutableLiveData<Pair<ValidationError, Int>>()

    /**
     * Stays subscribed for the life of the ViewModel. Each emitted user refills the form, and
     * because postUserData uses setValue, which Android allows only on the main thread, delivery
     * must arrive there.
     */
    fun listenForDataImport() {
        dataImportedUseCase.start()
            .ioToMainFlowable()
            .subscribe(
                { userData ->
                    postUserData(userData)
                },
                LoggingErrorConsumer("Could not load user data on data import") {
                    // On failure only the overall validity flag is reset, and the fields keep
                    // whatever they already showed.
                    allFieldsValid.value = false
                }
            ).register(composite)
    }

    /**
     * Loading is shown on subscribe and hidden in doFinally, which runs on success, error or
     * disposal, so the indicator does not stay on after the stream ends.
     */
    fun loadSavedUserData() {
        loadUserDataUseCase.start()
            .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingLiveData)))
            .doFinally(HideLoadingOnRun(loadingLiveData))
            .subscribe({ userData ->
                postUserData(userData)
            }, LoggingErrorConsumer("Could not load user data") {
                allFieldsValid.value = false
            }).register(composite)
    }

    /**
     * Uses the progress helpers on the same loadingLiveData, so load and save share one indicator.
     * Success posts true to saveSuccess, while an error is only logged and leaves saveSuccess
     * unchanged.
     */
    fun saveUserData() {
        saveUserDataUseCase.start()
            .doOnSubscribe(FunctionConsumer(ShowProgressOnSubscribe(loadingLiveData)))
            .doFinally(HideProgressOnRun(loadingLiveData))
            .subscribe({
                saveSuccessLiveData.postValue(true)
            }, {
                logErrorWithThrowable("Problem when saving user data", it)
            }).register(composite)
    }

    fun updateInsuranceType(value: Boolean) {
        // true maps to LEGAL and false to PRIVATE. The value goes to both the observed field and
        // the user record, and no validation follows.
        val insuranceType = if (value) InsuranceType.LEGAL else InsuranceType.PRIVATE
        insuranceTypeLiveData.value = insuranceType
        updateInMemoryTextUserDataUseCase.updateUserData(insuranceType = insuranceType)
    }

    fun trackFormStarted() {
        trackingManager.logEmail()
    }

    fun trackFormSaved() {
        trackingManager.logCopayment()
    }

    fun trackFormCancelled() {
        trackingManager.logHealthInsuranceName()
    }

    fun trackInsuranceSelected() {
        trackingManager.logHealthInsuranceNumber()
    }

    fun trackEmailChanged() {
        trackingManager.logName()
    }

    fun trackPhoneChanged() {
        trackingManager.logPhone()
    }

    /**
     * Stores the value, validates this one field, then recomputes overall validity. postValue lets
     * this run off the main thread. updateName and updatePhone follow the same order, while the
     * insurance name and number updates skip validation.
     */
    fun updateEmail(email: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(email = email)
        emailValidation.postValue(verifyEmailFieldUseCase.validateEmail())
        val isAllValid = verifyAllFieldsValidUseCase.isAllValid()
        allFieldsValid.postValue(isAllValid)
    }

    fun updateInsuranceName(insuranceName: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(insuranceName = insuranceName)
    }

    fun updateInsuranceNumber(insuranceNumber: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(insuranceNumber = insuranceNumber)
    }

    fun updateName(name: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(name = name)
        nameValidation.postValue(verifyNameFieldUseCase.validateName())
        val isAllValid = verifyAllFieldsValidUseCase.isAllValid()
        allFieldsValid.postValue(isAllValid)
    }

    fun updatePhone(phone: String?) {
        updateInMemoryTextUserDataUseCase.updateUserData(phone = phone)
        phoneValidation.postValue(verifyPhoneFieldUseCase.validatePhone())
        val isAllValid = verifyAllFieldsValidUseCase.isAllValid()
        allFieldsValid.postValue(isAllValid)
    }

    /**
     * Posts all three field results together, so every error shows at once. It then passes on the
     * pair from countInvalidFields and, unlike the per-field updates, leaves allFieldsValid as it
     * is.
     */
    fun validateAllFields() {
        nameValidation.postValue(verifyNameFieldUseCase.validateName())
        emailValidation.postValue(verifyEmailFieldUseCase.validateEmail())
        phoneValidation.postValue(verifyPhoneFieldUseCase.validatePhone())
        firstInvalidField.postValue(verifyAndGetFirsInvalidUseCase.countInvalidFields())
    }

    /**
     * These getters return the mutable LiveData itself, so a binding can write into these fields
     * directly as well as observe them.
     */
    fun getName(): MutableLiveData<String> = nameLiveData

    fun getPhone(): MutableLiveData<String> = phoneLiveData

    fun getEmail(): MutableLiveData<String> = emailLiveData

    fun getInsuranceNumber(): MutableLiveData<String> = insuranceNumberLiveData

    fun getInsuranceName(): MutableLiveData<String> = insuranceNameLiveData

    fun getInsuranceType(): MutableLiveData<InsuranceType> = insuranceTypeLiveData

    fun getFreeOfCharge(): MutableLiveData<Boolean> = freeOfChargeLiveData

    fun getSaveSuccess(): MutableLiveData<Boolean> = saveSuccessLiveData

    fun getLoading(): MutableLiveData<Boolean> = loadingLiveData

    override fun onCleared() {
        super.onCleared()
        // Disposes every stream registered in composite, which stops the import listener and any
        // pending load or save.
        composite.clear()
    }

    fun freeOfChargeChanged(freeOfCharge: Boolean) {
        // Cancelling the earlier request first means only the latest toggle can set or revert the
        // switch. For example, toggling on and then quickly off leaves only the off request
        // running, so a late result of the on request cannot overwrite it.
        freeOfChargeSubscription.dispose()
        freeOfChargeSubscription = updateFreeOfChargeSettingUseCase.start(freeOfCharge)
            .subscribe({
                freeOfChargeLiveData.value = freeOfCharge
            }, LoggingErrorConsumer("Could not change") {
                it.printStackTrace()
                // Revert the switch when the setting could not be changed
                freeOfChargeLiveData.value = !freeOfCharge
            })
    }

    private fun postUserData(user: User) {
        // The insurance type is always overwritten, with LEGAL used when the stored value is null.
        insuranceTypeLiveData.value = user.insuranceType ?: defaultInsuranceType
        // A null or blank name, phone or email is skipped, so a value already shown is kept.
        // Insurance number and name instead fall back to an empty string and always overwrite.
        if (!user.name.isNullOrBlank()) {
            nameLiveData.value = user.name
        }
        if (!user.phone.isNullOrBlank()) {
            phoneLiveData.value = user.phone
        }
        if (!user.email.isNullOrBlank()) {
            emailLiveData.value = user.email
        }
        insuranceNumberLiveData.value = user.insuranceNumber ?: ""
        insuranceNameLiveData.value = user.insuranceName ?: ""
        freeOfChargeLiveData.value = user.isInsuranceFreeOfCharge
    }

    companion object {
        private val defaultInsuranceType = InsuranceType.LEGAL
    }

}
